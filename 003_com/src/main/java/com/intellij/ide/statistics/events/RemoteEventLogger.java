package com.intellij.ide.statistics.events;

import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Every member used here is resolved through ModelReflection by numeric ids derived from the key arguments.
public class RemoteEventLogger {
  private static final AtomicInteger counter;
  private final long baseTime;
  private final int sessionId;
  private volatile PendingEvent pendingEvent;
  private volatile Flusher flusher;
  private static int logLevel;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Fills the string table that decodeString reads from.
  static {
    String[] strings = new String[15];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '*';
    int position = -1;
    setLogLevel(107);
    chunks:
    while (true) {
      int key = 118;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int mode = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        // every char is XORed with the key and a mask cycling over seven values
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 102;
              break;
            case 1:
              mask = 112;
              break;
            case 2:
              mask = 28;
              break;
            case 3:
              mask = 101;
              break;
            case 4:
              mask = 61;
              break;
            case 5:
              mask = 51;
              break;
            default:
              mask = 56;
              break;
          }
          chars[index] = (char)(chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        String decoded = new String(chars).intern();
        switch (mode) {
          case 0:
            strings[count++] = decoded;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              break;
            }
            break chunks;
          default:
            strings[count++] = decoded;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              continue chunks;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u000f';
            position = -1;
            break;
        }
        key = 60;
        position++;
        chunk = data.substring(position, position + chunkLength);
        mode = 0;
      }
    }
    encodedStrings = strings;
    decodedStrings = new String[15];
    counter = new AtomicInteger(0);
  }

  RemoteEventLogger() {
    try {
      long key = 51288062397684L;
      Object[] args = ModelReflection.emptyArgs();
      Method method = ModelReflection.findMethod(-8277464238374340911L, key);
      long time;
      try {
        time = (Long)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.baseTime = time;
      Object counterValue = ModelReflection.findField(-8207441792503623690L, key).get(null);
      Object[] idArgs = ModelReflection.emptyArgs();
      Method idMethod = ModelReflection.findMethod(-8207527944645039325L, key);
      int id;
      try {
        id = (Integer)idMethod.invoke(counterValue, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.sessionId = id;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void logVarargEvent(VarargEventId eventId, List pairs, long session) {
    try {
      Object[] args = ModelReflection.args((Runnable)() -> eventId.log(pairs), session ^ 0x2ae2d58995a1L);
      Method method = ModelReflection.findMethod(-4104241052779066411L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private EventRecord createEventRecord(long session) {
    try {
      long key0 = session ^ 0x42d14da25734L;
      EventRecord record = new EventRecord();
      Object[] args = ModelReflection.args(key0, ModelReflection.findField(-8541780014290335895L, session).get(null),
                                           Integer.valueOf(ModelReflection.findField(-8541611251145304494L, session).getInt(this)));
      Method method = ModelReflection.findMethod(-8542546699391508255L, session);
      Object withId;
      try {
        withId = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      EventField time = (EventField)ModelReflection.findField(-8541661378584484771L, session).get(null);
      args = ModelReflection.emptyArgs();
      method = ModelReflection.findMethod(-8481201432245390915L, session);
      long now;
      try {
        now = (Long)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key0, time, Long.valueOf(now - ModelReflection.findField(-8541504015195047784L, session).getLong(this)));
      method = ModelReflection.findMethod(-8542546699391508255L, session);
      EventRecord result;
      try {
        result = (EventRecord)method.invoke(withId, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (session >= 0L && result == null) {
        Object[] reportArgs = ModelReflection.args(0);
        Method reportMethod = ModelReflection.findMethod(-8541462280420876327L, session);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void clearSession(long session) {
    try {
      Object[] args = ModelReflection.args(session ^ 0x62eb5f74f091L);
      Method method = ModelReflection.findMethod(4283479949686728508L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventFlags(boolean recording_enabled, long session, boolean sessionEnabled, boolean isWhitelisted) {
    try {
      long key = session ^ 0x4ce9cb9444b1L;
      long key2 = session ^ 0xe3886361385L;
      long key3 = session ^ 0x3ceb70ea8bf4L;
      long key4 = session ^ 0x45f18c3a0a7cL;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-3620192308951147247L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-3618772850013715675L, session).get(null), Boolean.valueOf(recording_enabled));
      method = ModelReflection.findMethod(-3619895880179440560L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-3619094054034693167L, session).get(null), Boolean.valueOf(sessionEnabled));
      method = ModelReflection.findMethod(-3619895880179440560L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-3619142202280596409L, session).get(null), Boolean.valueOf(isWhitelisted));
      method = ModelReflection.findMethod(-3619895880179440560L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-3620288122082649852L, session);
      List pairs;
      try {
        pairs = (List)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(ModelReflection.findField(-3618974207345079989L, session).get(null), pairs, key4);
      method = ModelReflection.findMethod(-3620079804485806481L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithFlag(boolean recording, long session, boolean isFirst) {
    try {
      long key = session ^ 0xca0c22f3510L;
      long key2 = session ^ 0x4e718f8d6224L;
      long key3 = session ^ 0x7ca27951fa55L;
      long key4 = session ^ 0x5b885817bddL;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-4871982135459255120L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4865560997345741575L, session).get(null), Boolean.valueOf(recording));
      method = ModelReflection.findMethod(-4872107918881040911L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4865482392439793153L, session).get(null), Boolean.valueOf(isFirst));
      method = ModelReflection.findMethod(-4872107918881040911L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-4871936661098207067L, session);
      List pairs;
      try {
        pairs = (List)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(ModelReflection.findField(-4865403573269321251L, session).get(null), pairs, key4);
      method = ModelReflection.findMethod(-4871869158579132466L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void resetSession(long session) {
    try {
      long key = session ^ 0x2cec24bb6204L;
      long key2 = session ^ 0x5cee9fc5ad41L;
      long key3 = session ^ 0x25f463152cc9L;
      Object cfg = ModelReflection.findField(-1483320461204858389L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-1479680677821367388L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(-1479635716557389903L, session);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, pairs, key3);
      method = ModelReflection.findMethod(-1479568143190724390L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void closeSession(long session) {
    try {
      long key = session ^ 0x7581afcd6316L;
      long key2 = session ^ 0x58314b3ac53L;
      long key3 = session ^ 0x7c99e8632ddbL;
      Object cfg = ModelReflection.findField(-1551464210207544600L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-1556759829366392138L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(-1556804792088805725L, session);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, pairs, key3);
      method = ModelReflection.findMethod(-1556594067161747000L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void finishSession(long session) {
    try {
      long key = session ^ 0x25064aa12eacL;
      long key2 = session ^ 0x5504f1dfe1e9L;
      long key3 = session ^ 0x2c1e0d0f6061L;
      Object cfg = ModelReflection.findField(-6358359807641305657L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-6350330934693660916L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(-6350270303644945639L, session);
      Object record2;
      try {
        record2 = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, record2, key3);
      method = ModelReflection.findMethod(-6350201409304281998L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void clearSession0(long session) {
    try {
      long key = session ^ 0x790a3a005819L;
      long key2 = session ^ 0x908817e975cL;
      long key3 = session ^ 0x70127dae16d4L;
      Object cfg = ModelReflection.findField(-3353052893824344396L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-3356787398065684039L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(-3356849949376084564L, session);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, pairs, key3);
      method = ModelReflection.findMethod(-3356640246130619705L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void setFlags(boolean enabled, boolean headless, long session) {
    try {
      Object[] args = ModelReflection.args(enabled, session ^ 0x86ea02b6cabL, headless, null);
      Method method = ModelReflection.findMethod(-414275390463927908L, session);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithSet(boolean enabled, long session, @Nullable boolean headless, @Nullable Set ids) {
    try {
      long key = session ^ 0x77860d051f8bL;
      long key2 = session ^ 0x355740a748bfL;
      long key3 = session ^ 0x784b67bd0ceL;
      long key4 = session ^ 0x7e9e4aab5146L;
      String log = Diagnostics.check();
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-7568223130178763221L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-7567731474259212254L, session).get(null), Boolean.valueOf(enabled));
      method = ModelReflection.findMethod(-7567823568368533654L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-7567460335634985683L, session).get(null), Boolean.valueOf(headless));
      method = ModelReflection.findMethod(-7567823568368533654L, session);
      EventRecord eventRecord;
      try {
        eventRecord = (EventRecord)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (log != null) {
        return;
      }
      Object cfg = ids;
      if (session >= 0L) {
        if (cfg != null) {
          Object field;
          boolean contained;

          field = ModelReflection.findField(-7567544033679753348L, session).get(null);
          args = ModelReflection.args(ModelReflection.findField(-7568115749243632013L, session).get(null));
          method = ModelReflection.findMethod(-7631669520949688525L, session);
          try {
            contained = (Boolean)method.invoke(ids, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ModelReflection.args(key2, field, Boolean.valueOf(contained));
          method = ModelReflection.findMethod(-7567823568368533654L, session);
          try {
            method.invoke(eventRecord, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          field = ModelReflection.findField(-7567928589791692965L, session).get(null);
          args = ModelReflection.args(ModelReflection.findField(-7566254206708394760L, session).get(null));
          method = ModelReflection.findMethod(-7631669520949688525L, session);
          try {
            contained = (Boolean)method.invoke(ids, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ModelReflection.args(key2, field, Boolean.valueOf(contained));
          method = ModelReflection.findMethod(-7567823568368533654L, session);
          try {
            method.invoke(eventRecord, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          field = ModelReflection.findField(-7567973658833187055L, session).get(null);
          args = ModelReflection.args(ModelReflection.findField(-7566279390903729193L, session).get(null));
          method = ModelReflection.findMethod(-7631669520949688525L, session);
          try {
            contained = (Boolean)method.invoke(ids, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ModelReflection.args(key2, field, Boolean.valueOf(contained));
          method = ModelReflection.findMethod(-7567823568368533654L, session);
          try {
            method.invoke(eventRecord, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          field = ModelReflection.findField(-7567803345203269394L, session).get(null);
          args = ModelReflection.args(ModelReflection.findField(-7566090370081946857L, session).get(null));
          method = ModelReflection.findMethod(-7631669520949688525L, session);
          try {
            contained = (Boolean)method.invoke(ids, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ModelReflection.args(key2, field, Boolean.valueOf(contained));
          method = ModelReflection.findMethod(-7567823568368533654L, session);
          try {
            method.invoke(eventRecord, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        cfg = ModelReflection.findField(-7566162045281465684L, session).get(null);
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-7568268054272687554L, session);
      Object pairs;
      try {
        pairs = method.invoke(eventRecord, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, pairs, key4);
      method = ModelReflection.findMethod(-7568052922691383979L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventList(boolean enabled, long session) {
    try {
      long key = session ^ 0x5b012c3b348aL;
      long key2 = session ^ 0x19d0619963beL;
      long key3 = session ^ 0x2b039745fbcfL;
      long key4 = session ^ 0x52196b957a47L;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-4757655333517464278L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4756752640548424930L, session).get(null), Boolean.valueOf(enabled));
      method = ModelReflection.findMethod(-4757881445363592085L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-4757717884160054977L, session);
      List list;
      try {
        list = (List)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(ModelReflection.findField(-4756494195760387090L, session).get(null), list, key4);
      method = ModelReflection.findMethod(-4757503860713347500L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventData(
    @NotNull EventContext context,
    @Nullable long sessionContext,
    @Nullable EventData data
  ) {
    try {
      long key = sessionContext ^ 0x20bddb52ee52L;
      long key2 = sessionContext ^ 0x626c96f0b966L;
      long key3 = sessionContext ^ 0x50bf602c2117L;
      long key4 = sessionContext ^ 0x29a59cfca09fL;
      if (context == null) {
        Object[] reportArgs = ModelReflection.args(1);
        Method reportMethod = ModelReflection.findMethod(7432208162965385611L, sessionContext);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object cfg = ModelReflection.findField(7437973157176599863L, sessionContext).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(7431240731317712882L, sessionContext);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(7438287319331977086L, sessionContext).get(null), context);
      method = ModelReflection.findMethod(7431194146830257843L, sessionContext);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(7438721874758622102L, sessionContext).get(null), data);
      method = ModelReflection.findMethod(7431194146830257843L, sessionContext);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(7431303831431164903L, sessionContext);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, pairs, key4);
      method = ModelReflection.findMethod(7431371274653826188L, sessionContext);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventContext(@NotNull EventContext context, long session) {
    try {
      long key = session ^ 0x64c0f06ed9f4L;
      long key2 = session ^ 0x2611bdcc8ec0L;
      long key3 = session ^ 0x14c24b1016b1L;
      long key4 = session ^ 0x6dd8b7c09739L;
      if (context == null) {
        Object[] reportArgs = ModelReflection.args(2);
        Method reportMethod = ModelReflection.findMethod(5801416489880995373L, session);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object cfg = ModelReflection.findField(5809490605383232967L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(5802701682679152724L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(5808621613799637208L, session).get(null), context);
      method = ModelReflection.findMethod(5802505255643756821L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(5802623186575557697L, session);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, pairs, key4);
      method = ModelReflection.findMethod(5802831701997800234L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithGroup(@NotNull EventContext eventContext, @Nullable EventData group, long session) {
    try {
      long key = session ^ 0x668d31c73e56L;
      long key2 = session ^ 0x245c7c656962L;
      long key3 = session ^ 0x168f8ab9f113L;
      long key4 = session ^ 0x6f957669709bL;
      if (eventContext == null) {
        Object[] reportArgs = ModelReflection.args(3);
        Method reportMethod = ModelReflection.findMethod(-5250977526509297265L, session);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object cfg = ModelReflection.findField(-5242989591279175067L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-5249697283677689866L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-5242650829864376454L, session).get(null), eventContext);
      method = ModelReflection.findMethod(-5249893674206994761L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-5242225069471593582L, session).get(null), group);
      method = ModelReflection.findMethod(-5249893674206994761L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-5249775193498197021L, session);
      Object list;
      try {
        list = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, list, key4);
      method = ModelReflection.findMethod(-5249562200558949240L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logInputEvent(
    @Nullable long sessionContext,
    @Nullable FusInputEvent inputEvent,
    @Nullable @NotNull EventData data,
    @NotNull EventContext context
  ) {
    try {
      long key = sessionContext ^ 0x141925fc1a3aL;
      long key2 = sessionContext ^ 0x56c8685e4d0eL;
      long key3 = sessionContext ^ 0x641b9e82d57fL;
      long key4 = sessionContext ^ 0x1d01625254f7L;
      if (context == null) {
        Object[] reportArgs = ModelReflection.args(4);
        Method reportMethod = ModelReflection.findMethod(-7832686268166076957L, sessionContext);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object cfg = ModelReflection.findField(-7831221695657572065L, sessionContext).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-7833687512094227558L, sessionContext);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-7831319166632164428L, sessionContext).get(null), inputEvent);
      method = ModelReflection.findMethod(-7833779483245446437L, sessionContext);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-7830754218796077058L, sessionContext).get(null), data);
      method = ModelReflection.findMethod(-7833779483245446437L, sessionContext);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-7831145894857817322L, sessionContext).get(null), context);
      method = ModelReflection.findMethod(-7833779483245446437L, sessionContext);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-7833589533745952881L, sessionContext);
      Object ids;
      try {
        ids = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, ids, key4);
      method = ModelReflection.findMethod(-7833522913827976988L, sessionContext);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void detachPendingEvent(long sessionId) {
    try {
      long key = sessionId ^ 0x3cc69cb186L;
      String logResult = Diagnostics.check();
      PendingEvent event = (PendingEvent)ModelReflection.findField(-424373838057774197L, sessionId).get(this);
      if (logResult == null) {
        if (event == null) {
          return;
        }
        event = (PendingEvent)ModelReflection.findField(-424373838057774197L, sessionId).get(this);
      }
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-427671480578428240L, sessionId);
      try {
        method.invoke(event, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logStringEvent(
    @NotNull EventContext eventContext,
    @Nullable long eventBus,
    @Nullable EventData data,
    @Nullable String id,
    @Nullable FusInputEvent group
  ) {
    try {
      long key = eventBus ^ 0x4b4a34016a72L;
      long key2 = eventBus ^ 0x5322595e1670L;
      long key3 = eventBus ^ 0x11f314fc4144L;
      long key4 = eventBus ^ 0x2320e220d935L;
      long key5 = eventBus ^ 0x5a3a1ef058bdL;
      Diagnostics.check();
      if (eventContext == null) {
        Object[] reportArgs = ModelReflection.args(5);
        Method reportMethod = ModelReflection.findMethod(-6987631218225083991L, eventBus);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      PendingEvent event = new PendingEvent(this, eventContext, data, key, id, group);
      ModelReflection.findField(-6981658865521686901L, eventBus).set(this, event);
      Object[] args = ModelReflection.args(key2);
      Method method = ModelReflection.findMethod(-6988634938050883632L, eventBus);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3, ModelReflection.findField(-6982314737155005516L, eventBus).get(null), data);
      method = ModelReflection.findMethod(-6988860755818088815L, eventBus);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3, ModelReflection.findField(-6981632474915124252L, eventBus).get(null), id);
      method = ModelReflection.findMethod(-6988860755818088815L, eventBus);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3, ModelReflection.findField(-6981749789292720130L, eventBus).get(null), group);
      method = ModelReflection.findMethod(-6988860755818088815L, eventBus);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3, ModelReflection.findField(-6982715259259728036L, eventBus).get(null), eventContext);
      method = ModelReflection.findMethod(-6988860755818088815L, eventBus);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key4);
      method = ModelReflection.findMethod(-6988679620141200443L, eventBus);
      List pairs;
      try {
        pairs = (List)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(ModelReflection.findField(-6981456128675231587L, eventBus).get(null), pairs, key5);
      method = ModelReflection.findMethod(-6988465864563194706L, eventBus);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (eventBus >= 0L && AbstractRemoteService.state() != 0) {
        Diagnostics.setCheck("");
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void clearPendingEvent(long transactionId, boolean timeout) {
    try {
      long key = transactionId ^ 0x1abbfa63bc50L;
      String logResult = Diagnostics.check();
      if (logResult == null) {
        if ((PendingEvent)ModelReflection.findField(-4760512781318052744L, transactionId).get(this) != null) {
          Object event = ModelReflection.findField(-4760512781318052744L, transactionId).get(this);
          Object[] args = ModelReflection.args(timeout, key);
          Method method = ModelReflection.findMethod(-4763694909498120763L, transactionId);
          try {
            method.invoke(event, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      ModelReflection.findField(-4760512781318052744L, transactionId).set(this, null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void stopFlusher(long eventBus) {
    try {
      long key = eventBus ^ 0x471a8f4a158eL;
      String id = Diagnostics.check();
      Flusher record = (Flusher)ModelReflection.findField(5412621525427436284L, eventBus).get(this);
      if (id == null) {
        if (record == null) {
          return;
        }
        record = (Flusher)ModelReflection.findField(5412621525427436284L, eventBus).get(this);
      }
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(5412496936804684592L, eventBus);
      try {
        method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void setFlusherEnabled(boolean timeout, long transactionId) {
    try {
      long key = transactionId ^ 0x59bd88e36d4dL;
      String timeoutCopy = Diagnostics.check();
      Flusher flusher = (Flusher)ModelReflection.findField(-584868364628163069L, transactionId).get(this);
      if (timeoutCopy == null) {
        if (flusher == null) {
          return;
        }
        flusher = (Flusher)ModelReflection.findField(-584868364628163069L, transactionId).get(this);
      }
      Object[] args = ModelReflection.args(timeout, key);
      Method method = ModelReflection.findMethod(-584704253777346055L, transactionId);
      try {
        method.invoke(flusher, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void cancelFlusher(long transactionId) {
    try {
      long key = transactionId ^ 0xf0b8196f532L;
      String timeoutCopy = Diagnostics.check();
      Flusher flusher = (Flusher)ModelReflection.findField(-9119729538901610351L, transactionId).get(this);
      if (timeoutCopy == null) {
        if (flusher == null) {
          return;
        }
        flusher = (Flusher)ModelReflection.findField(-9119729538901610351L, transactionId).get(this);
      }
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-9119520047424361069L, transactionId);
      try {
        method.invoke(flusher, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void startFlusher(long eventBus) {
    try {
      Flusher flusher = new Flusher(this, eventBus ^ 0x30751a550220L);
      ModelReflection.findField(9034351236708895873L, eventBus).set(this, flusher);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void clearFlusher(boolean enabled, long seed) {
    try {
      long key = seed ^ 0x52e1c34e5199L;
      String timeoutCopy = Diagnostics.check();
      if (timeoutCopy == null) {
        if ((Flusher)ModelReflection.findField(8187903929894764608L, seed).get(this) != null) {
          Object flusher = ModelReflection.findField(8187903929894764608L, seed).get(this);
          Object[] args = ModelReflection.args(enabled, key);
          Method method = ModelReflection.findMethod(8188178860963700070L, seed);
          try {
            method.invoke(flusher, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      ModelReflection.findField(8187903929894764608L, seed).set(this, null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithSource(
    boolean b,
    @NotNull EventContext eventContextProvider,
    @NotNull Descriptor contextProvider,
    @Nullable ActionRequest actionRequest,
    long context
  ) {
    try {
      long key = context ^ 0x44e06cfe486eL;
      long key2 = context ^ 0x631215c1f5aL;
      long key3 = context ^ 0x34e2d780872bL;
      long key4 = context ^ 0x4df82b5006a3L;
      if (eventContextProvider == null) {
        Object[] reportArgs = ModelReflection.args(6);
        Method reportMethod = ModelReflection.findMethod(-4532620481175234633L, context);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object object = contextProvider;
      if (context >= 0L) {
        if (object == null) {
          Object[] reportArgs = ModelReflection.args(7);
          Method reportMethod = ModelReflection.findMethod(-4532620481175234633L, context);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        object = ModelReflection.findField(-4537763421970667050L, context).get(null);
      }
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-4531335567698849330L, context);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4532730854024097798L, context).get(null), Boolean.valueOf(b));
      method = ModelReflection.findMethod(-4531602084441937777L, context);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4537800256363982526L, context).get(null), eventContextProvider);
      method = ModelReflection.findMethod(-4531602084441937777L, context);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4537878140382802947L, context).get(null), contextProvider);
      method = ModelReflection.findMethod(-4531602084441937777L, context);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-4537696794404133565L, context).get(null), actionRequest);
      method = ModelReflection.findMethod(-4531602084441937777L, context);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-4531413784210139685L, context);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(object, pairs, key4);
      method = ModelReflection.findMethod(-4531205543953114448L, context);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithContextFlag(boolean b, @NotNull EventContext eventContext, long context) {
    try {
      long key = context ^ 0x44f1417fd65bL;
      long key2 = context ^ 0x6200cdd816fL;
      long key3 = context ^ 0x34f3fa01191eL;
      long key4 = context ^ 0x4de906d19896L;
      if (eventContext == null) {
        Object[] reportArgs = ModelReflection.args(8);
        Method reportMethod = ModelReflection.findMethod(6858390414989347202L, context);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object object = ModelReflection.findField(6859663333546392745L, context).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(6856860578849624059L, context);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(6858280042157396431L, context).get(null), Boolean.valueOf(b));
      method = ModelReflection.findMethod(6857157012194244282L, context);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(6859965903010664311L, context).get(null), eventContext);
      method = ModelReflection.findMethod(6857157012194244282L, context);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(6856782362455903214L, context);
      Object context1;
      try {
        context1 = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(object, context1, key4);
      method = ModelReflection.findMethod(6856990473645802629L, context);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithConfig(boolean b, long session, Descriptor contextProvider) {
    try {
      long key = session ^ 0x62007f718578L;
      long key2 = session ^ 0x20d132d3d24cL;
      long key3 = session ^ 0x1202c40f4a3dL;
      long key4 = session ^ 0x6b1838dfcbb5L;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(867876066733612248L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(868816142502658796L, session).get(null), Boolean.valueOf(b));
      method = ModelReflection.findMethod(867687340437726617L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(869213693919282923L, session).get(null), contextProvider);
      method = ModelReflection.findMethod(867687340437726617L, session);
      EventRecord eventRecord;
      try {
        eventRecord = (EventRecord)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object config = ModelReflection.findField(869523078638617135L, session).get(null);
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(867798124546447565L, session);
      Object cfgRecord;
      try {
        cfgRecord = method.invoke(eventRecord, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(config, cfgRecord, key4);
      method = ModelReflection.findMethod(868009938803955622L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventWithConfigData(long session, boolean b, @Nullable Descriptor contextProvider, @Nullable EventData data) {
    try {
      long key = session ^ 0x313be991420cL;
      long key2 = session ^ 0x73eaa4331538L;
      long key3 = session ^ 0x413952ef8d49L;
      long key4 = session ^ 0x3823ae3f0cc1L;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-3783301224886395988L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-3784443610794048104L, session).get(null), Boolean.valueOf(b));
      method = ModelReflection.findMethod(-3783315940724956435L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-3790832400232742497L, session).get(null), contextProvider);
      method = ModelReflection.findMethod(-3783315940724956435L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-3790421595333724216L, session).get(null), data);
      method = ModelReflection.findMethod(-3783315940724956435L, session);
      EventRecord eventRecord;
      try {
        eventRecord = (EventRecord)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object cfg = ModelReflection.findField(-3790397292387833152L, session).get(null);
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-3783205173238194247L, session);
      Object cfgValue;
      try {
        cfgValue = method.invoke(eventRecord, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, cfgValue, key4);
      method = ModelReflection.findMethod(-3783136613877690158L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void restartSession(long session) {
    try {
      long key = session ^ 0xd9b1e5f1cb2L;
      long key2 = session ^ 0x7d99a521d3f7L;
      long key3 = session ^ 0x48359f1527fL;
      Object config = ModelReflection.findField(-7647948724140378273L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-7655768397445675758L, session);
      Object initializeContext;
      try {
        initializeContext = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(-7655725395496812281L, session);
      Object pairs;
      try {
        pairs = method.invoke(initializeContext, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(config, pairs, key3);
      method = ModelReflection.findMethod(-7655655459079745940L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void sendEventData(@Nullable long session, @Nullable EventData data) {
    try {
      long key = session ^ 0x5af6902396feL;
      long key2 = session ^ 0x1827dd81c1caL;
      long key3 = session ^ 0x2af42b5d59bbL;
      long key4 = session ^ 0x53eed78dd833L;
      Object cfg = ModelReflection.findField(2275054136825921634L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(2273588121942249310L, session);
      Object eventRecord;
      try {
        eventRecord = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(2276530481339769658L, session).get(null), data);
      method = ModelReflection.findMethod(2273365630888900127L, session);
      try {
        eventRecord = method.invoke(eventRecord, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(2273527525106076491L, session);
      Object dataValue;
      try {
        dataValue = method.invoke(eventRecord, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, dataValue, key4);
      method = ModelReflection.findMethod(2273740045585810464L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logDiagnostics(long diagnostics) {
    try {
      long key = diagnostics ^ 0x16505433ae66L;
      long key2 = diagnostics ^ 0x6652ef4d6123L;
      long key3 = diagnostics ^ 0x1f48139de0abL;
      Object cfg = ModelReflection.findField(2812908477690447186L, diagnostics).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(2816197819927001030L, diagnostics);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(2816295250104251347L, diagnostics);
      Object context;
      try {
        context = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(cfg, context, key3);
      method = ModelReflection.findMethod(2816366189132463288L, diagnostics);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void processSource(long session) {
    try {
      long key = session ^ 0x2d0f30565bcaL;
      long key2 = session ^ 0x5d0d8b28948fL;
      long key3 = session ^ 0x241777f81507L;
      Object object = ModelReflection.findField(-3268023388051903632L, session).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-3262541681024597398L, session);
      Object system;
      try {
        system = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(-3262498644582955393L, session);
      Object value;
      try {
        value = method.invoke(system, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(object, value, key3);
      method = ModelReflection.findMethod(-3262429670505920236L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void handleEvent(long handlers) {
    try {
      long key = handlers ^ 0x12fec288d485L;
      long key2 = handlers ^ 0x62fc79f61bc0L;
      long key3 = handlers ^ 0x1be685269a48L;
      Object configuration = ModelReflection.findField(6767501176765697282L, handlers).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(6770634624331746597L, handlers);
      Object eventRecord;
      try {
        eventRecord = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(6770732359876479280L, handlers);
      Object value;
      try {
        value = method.invoke(eventRecord, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(configuration, value, key3);
      method = ModelReflection.findMethod(6770804208880993883L, handlers);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void updateSession(long eventLogs) {
    try {
      long key = eventLogs ^ 0xf102561ea89L;
      long key2 = eventLogs ^ 0x7f129e1f25ccL;
      long key3 = eventLogs ^ 0x60862cfa444L;
      Object system = ModelReflection.findField(7199289013775445580L, eventLogs).get(null);
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(7204138446102213417L, eventLogs);
      Object context;
      try {
        context = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2);
      method = ModelReflection.findMethod(7204181448851928892L, eventLogs);
      Object other;
      try {
        other = method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(system, other, key3);
      method = ModelReflection.findMethod(7204254588549691479L, eventLogs);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logGroup(EventGroup value, long session) {
    try {
      long key = session ^ 0x5b11c9df5486L;
      long key2 = session ^ 0x19c0847d03b2L;
      long key3 = session ^ 0x2b1372a19bc3L;
      long key4 = session ^ 0x52098e711a4bL;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(-2452938154918376154L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(-2455847348854924524L, session).get(null), value);
      method = ModelReflection.findMethod(-2453164269038324633L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(-2453000707813832397L, session);
      List list;
      try {
        list = (List)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(ModelReflection.findField(-2455619322662376147L, session).get(null), list, key4);
      method = ModelReflection.findMethod(-2452786823940422056L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logEventDataOnly(@Nullable long session, @Nullable EventData data) {
    try {
      long key = session ^ 0x35617cdabe8aL;
      long key2 = session ^ 0x77b03178e9beL;
      long key3 = session ^ 0x4563c7a471cfL;
      long key4 = session ^ 0x3c793b74f047L;
      Object[] args = ModelReflection.args(key);
      Method method = ModelReflection.findMethod(4033263523589220138L, session);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key2, ModelReflection.findField(4027260398127418190L, session).get(null), data);
      method = ModelReflection.findMethod(4033239998916451947L, session);
      try {
        record = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(key3);
      method = ModelReflection.findMethod(4033359029382964031L, session);
      List dataValue;
      try {
        dataValue = (List)method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(ModelReflection.findField(4028192185948714111L, session).get(null), dataValue, key4);
      method = ModelReflection.findMethod(4033427640785316948L, session);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void throwFormattedError(int errorCode) {
    long key = 21377712429462L;
    String log = Diagnostics.check();

    String errorFormat;
    switch (errorCode) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        errorFormat = decodeString(-1660132620 + -(char) -2605, -1660132620 + -(char) -2083, (int) key);
        break;
      default:
        errorFormat = decodeString(-1660132620 + -(char) -2604, 1660263690 - (char) -23082, (int) key);
    }

    int argCount;
    if (log != null) {
      argCount = errorCode;
    } else {
      switch (errorCode) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          argCount = 3;
          break;
        default:
          argCount = 2;
      }
    }

    Object[] errorArgs = new Object[argCount];
    if (log == null) {
      switch (errorCode) {
        case 1:
        case 4:
        case 5:
        case 6:
        case 8:
          errorArgs[0] = decodeString(-1660132620 + -(char) -2607, 1660263690 - (char) -20587, (int) key);
          break;
        case 2:
        case 3:
          errorArgs[0] = decodeString(-1660132620 + -(char) -2608, 1660263690 - (char) -2223, (int) key);
          break;
        case 7:
          errorArgs[0] = decodeString(-1660132620 + -(char) -2609, 1660263690 - (char) -11719, (int) key);
          break;
        default:
          errorArgs[0] = decodeString(-1660132620 + -(char) -2606, -1660263690 - -(char) -12992, (int) key);
      }
    }

    // with a check value set, the branches below fall through to the later ones
    switch (errorCode) {
      default:
        errorArgs[1] = decodeString(-1660132620 + -(char) -2610, 1660263690 - (char) -5800, (int) key);
        if (log == null) {
          break;
        }
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        errorArgs[1] = decodeString(-1660132620 + -(char) -2611, -1660132620 + -(char) -2716, (int) key);
    }

    switch (errorCode) {
      default:
        if (log == null) {
          break;
        }
      case 1:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2612, 1660263690 - (char) -12132, (int) key);
        if (log == null) {
          break;
        }
      case 2:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2613, -1660263690 - -(char) -5661, (int) key);
        if (log == null) {
          break;
        }
      case 3:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2614, 1660132620 + (char) -5976, (int) key);
        if (log == null) {
          break;
        }
      case 4:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2615, 1660263690 - (char) -17258, (int) key);
        if (log == null) {
          break;
        }
      case 5:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2616, -1660263690 - -(char) -20692, (int) key);
        if (log == null) {
          break;
        }
      case 6:
      case 7:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2617, -1660263690 - -(char) -12295, (int) key);
        if (log == null) {
          break;
        }
      case 8:
        errorArgs[2] = decodeString(-1660132620 + -(char) -2618, -1660263690 - -(char) -5212, (int) key);
    }

    String formattedMessage = String.format(errorFormat, errorArgs);

    switch (errorCode) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        throw new IllegalArgumentException(formattedMessage);

      default:
        throw new IllegalStateException(formattedMessage);
    }
  }

  public static void setLogLevel(int level) {
    logLevel = level;
  }

  public static int getLogLevel() {
    return logLevel;
  }

  public static int getRecordingState() {
    final int b = getLogLevel();
    switch (b) {
      case 0:
        return 97;
    }
    return 0;
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffff4b6) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int lvl;
      switch (chars[0] & '\u00FF') {
        case (char) 0: lvl = (char)166; break;
        case (char) 1: lvl = (char)3; break;
        case (char) 2: lvl = (char)21; break;
        case (char) 3: lvl = (char)165; break;
        case (char) 4: lvl = (char)222; break;
        case (char) 5: lvl = (char)152; break;
        case (char) 6: lvl = (char)28; break;
        case (char) 7: lvl = (char)120; break;
        case (char) 8: lvl = (char)150; break;
        case (char) 9: lvl = (char)247; break;
        case (char) 10: lvl = (char)48; break;
        case (char) 11: lvl = (char)82; break;
        case (char) 12: lvl = (char)1; break;
        case (char) 13: lvl = (char)116; break;
        case (char) 14: lvl = (char)144; break;
        case (char) 15: lvl = (char)176; break;
        case (char) 16: lvl = (char)51; break;
        case (char) 17: lvl = (char)7; break;
        case (char) 18: lvl = (char)38; break;
        case (char) 19: lvl = (char)156; break;
        case (char) 20: lvl = (char)93; break;
        case (char) 21: lvl = (char)22; break;
        case (char) 22: lvl = (char)80; break;
        case (char) 23: lvl = (char)20; break;
        case (char) 24: lvl = (char)54; break;
        case (char) 25: lvl = (char)37; break;
        case (char) 26: lvl = (char)115; break;
        case (char) 27: lvl = (char)171; break;
        case (char) 28: lvl = (char)131; break;
        case (char) 29: lvl = (char)145; break;
        case (char) 30: lvl = (char)151; break;
        case (char) 31: lvl = (char)78; break;
        case (char) 32: lvl = (char)204; break;
        case (char) 33: lvl = (char)94; break;
        case (char) 34: lvl = (char)135; break;
        case (char) 35: lvl = (char)179; break;
        case (char) 36: lvl = (char)226; break;
        case (char) 37: lvl = (char)201; break;
        case (char) 38: lvl = (char)183; break;
        case (char) 39: lvl = (char)223; break;
        case (char) 40: lvl = (char)129; break;
        case (char) 41: lvl = (char)43; break;
        case (char) 42: lvl = (char)180; break;
        case (char) 43: lvl = (char)57; break;
        case (char) 44: lvl = (char)97; break;
        case (char) 45: lvl = (char)32; break;
        case (char) 46: lvl = (char)234; break;
        case (char) 47: lvl = (char)248; break;
        case (char) 48: lvl = (char)41; break;
        case (char) 49: lvl = (char)242; break;
        case (char) 50: lvl = (char)146; break;
        case (char) 51: lvl = (char)90; break;
        case (char) 52: lvl = (char)89; break;
        case (char) 53: lvl = (char)186; break;
        case (char) 54: lvl = (char)181; break;
        case (char) 55: lvl = (char)117; break;
        case (char) 56: lvl = (char)95; break;
        case (char) 57: lvl = (char)83; break;
        case (char) 58: lvl = (char)175; break;
        case (char) 59: lvl = (char)246; break;
        case (char) 60: lvl = (char)254; break;
        case (char) 61: lvl = (char)39; break;
        case (char) 62: lvl = (char)60; break;
        case (char) 63: lvl = (char)214; break;
        case (char) 64: lvl = (char)9; break;
        case (char) 65: lvl = (char)34; break;
        case (char) 66: lvl = (char)160; break;
        case (char) 67: lvl = (char)125; break;
        case (char) 68: lvl = (char)205; break;
        case (char) 69: lvl = (char)75; break;
        case (char) 70: lvl = (char)236; break;
        case (char) 71: lvl = (char)238; break;
        case (char) 72: lvl = (char)85; break;
        case (char) 73: lvl = (char)213; break;
        case (char) 74: lvl = (char)140; break;
        case (char) 75: lvl = (char)239; break;
        case (char) 76: lvl = (char)244; break;
        case (char) 77: lvl = (char)195; break;
        case (char) 78: lvl = (char)33; break;
        case (char) 79: lvl = (char)136; break;
        case (char) 80: lvl = (char)143; break;
        case (char) 81: lvl = (char)212; break;
        case (char) 82: lvl = (char)208; break;
        case (char) 83: lvl = (char)157; break;
        case (char) 84: lvl = (char)26; break;
        case (char) 85: lvl = (char)148; break;
        case (char) 86: lvl = (char)142; break;
        case (char) 87: lvl = (char)137; break;
        case (char) 88: lvl = (char)102; break;
        case (char) 89: lvl = (char)211; break;
        case (char) 90: lvl = (char)87; break;
        case (char) 91: lvl = (char)113; break;
        case (char) 92: lvl = (char)65; break;
        case (char) 93: lvl = (char)127; break;
        case (char) 94: lvl = (char)111; break;
        case (char) 95: lvl = (char)107; break;
        case (char) 96: lvl = (char)44; break;
        case (char) 97: lvl = (char)77; break;
        case (char) 98: lvl = (char)133; break;
        case (char) 99: lvl = (char)15; break;
        case (char) 100: lvl = (char)153; break;
        case (char) 101: lvl = (char)14; break;
        case (char) 102: lvl = (char)227; break;
        case (char) 103: lvl = (char)18; break;
        case (char) 104: lvl = (char)190; break;
        case (char) 105: lvl = (char)187; break;
        case (char) 106: lvl = (char)46; break;
        case (char) 107: lvl = (char)12; break;
        case (char) 108: lvl = (char)2; break;
        case (char) 109: lvl = (char)84; break;
        case (char) 110: lvl = (char)163; break;
        case (char) 111: lvl = (char)5; break;
        case (char) 112: lvl = (char)70; break;
        case (char) 113: lvl = (char)66; break;
        case (char) 114: lvl = (char)168; break;
        case (char) 115: lvl = (char)158; break;
        case (char) 116: lvl = (char)81; break;
        case (char) 117: lvl = (char)219; break;
        case (char) 118: lvl = (char)45; break;
        case (char) 119: lvl = (char)162; break;
        case (char) 120: lvl = (char)68; break;
        case (char) 121: lvl = (char)218; break;
        case (char) 122: lvl = (char)215; break;
        case (char) 123: lvl = (char)164; break;
        case (char) 124: lvl = (char)154; break;
        case (char) 125: lvl = (char)63; break;
        case (char) 126: lvl = (char)240; break;
        case (char) 127: lvl = (char)67; break;
        case (char) 128: lvl = (char)224; break;
        case (char) 129: lvl = (char)73; break;
        case (char) 130: lvl = (char)106; break;
        case (char) 131: lvl = (char)56; break;
        case (char) 132: lvl = (char)198; break;
        case (char) 133: lvl = (char)16; break;
        case (char) 134: lvl = (char)245; break;
        case (char) 135: lvl = (char)155; break;
        case (char) 136: lvl = (char)114; break;
        case (char) 137: lvl = (char)192; break;
        case (char) 138: lvl = (char)197; break;
        case (char) 139: lvl = (char)184; break;
        case (char) 140: lvl = (char)119; break;
        case (char) 141: lvl = (char)188; break;
        case (char) 142: lvl = (char)241; break;
        case (char) 143: lvl = (char)237; break;
        case (char) 144: lvl = (char)71; break;
        case (char) 145: lvl = (char)209; break;
        case (char) 146: lvl = (char)229; break;
        case (char) 147: lvl = (char)220; break;
        case (char) 148: lvl = (char)230; break;
        case (char) 149: lvl = (char)203; break;
        case (char) 150: lvl = (char)4; break;
        case (char) 151: lvl = (char)108; break;
        case (char) 152: lvl = (char)24; break;
        case (char) 153: lvl = (char)185; break;
        case (char) 154: lvl = (char)27; break;
        case (char) 155: lvl = (char)17; break;
        case (char) 156: lvl = (char)122; break;
        case (char) 157: lvl = (char)253; break;
        case (char) 158: lvl = (char)177; break;
        case (char) 159: lvl = (char)199; break;
        case (char) 160: lvl = (char)233; break;
        case (char) 161: lvl = (char)30; break;
        case (char) 162: lvl = (char)59; break;
        case (char) 163: lvl = (char)6; break;
        case (char) 164: lvl = (char)99; break;
        case (char) 165: lvl = (char)210; break;
        case (char) 166: lvl = (char)13; break;
        case (char) 167: lvl = (char)170; break;
        case (char) 168: lvl = (char)147; break;
        case (char) 169: lvl = (char)172; break;
        case (char) 170: lvl = (char)124; break;
        case (char) 171: lvl = (char)216; break;
        case (char) 172: lvl = (char)74; break;
        case (char) 173: lvl = (char)250; break;
        case (char) 174: lvl = (char)50; break;
        case (char) 175: lvl = (char)194; break;
        case (char) 176: lvl = (char)123; break;
        case (char) 177: lvl = (char)19; break;
        case (char) 178: lvl = (char)232; break;
        case (char) 179: lvl = (char)130; break;
        case (char) 180: lvl = (char)69; break;
        case (char) 181: lvl = (char)62; break;
        case (char) 182: lvl = (char)191; break;
        case (char) 183: lvl = (char)64; break;
        case (char) 184: lvl = (char)221; break;
        case (char) 185: lvl = (char)8; break;
        case (char) 186: lvl = (char)217; break;
        case (char) 187: lvl = (char)101; break;
        case (char) 188: lvl = (char)138; break;
        case (char) 189: lvl = (char)225; break;
        case (char) 190: lvl = (char)11; break;
        case (char) 191: lvl = (char)206; break;
        case (char) 192: lvl = (char)207; break;
        case (char) 193: lvl = (char)118; break;
        case (char) 194: lvl = (char)61; break;
        case (char) 195: lvl = (char)243; break;
        case (char) 196: lvl = (char)121; break;
        case (char) 197: lvl = (char)251; break;
        case (char) 198: lvl = (char)132; break;
        case (char) 199: lvl = (char)202; break;
        case (char) 200: lvl = (char)196; break;
        case (char) 201: lvl = (char)200; break;
        case (char) 202: lvl = (char)128; break;
        case (char) 203: lvl = (char)0; break;
        case (char) 204: lvl = (char)228; break;
        case (char) 205: lvl = (char)103; break;
        case (char) 206: lvl = (char)182; break;
        case (char) 207: lvl = (char)98; break;
        case (char) 208: lvl = (char)139; break;
        case (char) 209: lvl = (char)174; break;
        case (char) 210: lvl = (char)252; break;
        case (char) 211: lvl = (char)49; break;
        case (char) 212: lvl = (char)249; break;
        case (char) 213: lvl = (char)29; break;
        case (char) 214: lvl = (char)193; break;
        case (char) 215: lvl = (char)10; break;
        case (char) 216: lvl = (char)167; break;
        case (char) 217: lvl = (char)100; break;
        case (char) 218: lvl = (char)52; break;
        case (char) 219: lvl = (char)58; break;
        case (char) 220: lvl = (char)109; break;
        case (char) 221: lvl = (char)110; break;
        case (char) 222: lvl = (char)72; break;
        case (char) 223: lvl = (char)255; break;
        case (char) 224: lvl = (char)92; break;
        case (char) 225: lvl = (char)169; break;
        case (char) 226: lvl = (char)86; break;
        case (char) 227: lvl = (char)104; break;
        case (char) 228: lvl = (char)35; break;
        case (char) 229: lvl = (char)161; break;
        case (char) 230: lvl = (char)47; break;
        case (char) 231: lvl = (char)55; break;
        case (char) 232: lvl = (char)189; break;
        case (char) 233: lvl = (char)36; break;
        case (char) 234: lvl = (char)31; break;
        case (char) 235: lvl = (char)149; break;
        case (char) 236: lvl = (char)141; break;
        case (char) 237: lvl = (char)23; break;
        case (char) 238: lvl = (char)96; break;
        case (char) 239: lvl = (char)178; break;
        case (char) 240: lvl = (char)40; break;
        case (char) 241: lvl = (char)235; break;
        case (char) 242: lvl = (char)112; break;
        case (char) 243: lvl = (char)88; break;
        case (char) 244: lvl = (char)53; break;
        case (char) 245: lvl = (char)91; break;
        case (char) 246: lvl = (char)126; break;
        case (char) 247: lvl = (char)159; break;
        case (char) 248: lvl = (char)42; break;
        case (char) 249: lvl = (char)173; break;
        case (char) 250: lvl = (char)231; break;
        case (char) 251: lvl = (char)134; break;
        case (char) 252: lvl = (char)79; break;
        case (char) 253: lvl = (char)76; break;
        case (char) 254: lvl = (char)105; break;
        default: lvl = (char)25;
      }

      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - lvl;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - lvl;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
