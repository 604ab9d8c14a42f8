/*
 * Builds a panel of external-link items and refreshes its content through reflective calls
 * resolved by numeric keys. The constructor stores the executor, creates a RemoteBrowserService,
 * writes it into a reflected field and then runs a reflected method on the new instance.
 * buildLinkItems fills link slots with LinkItem entries whose targets come from PaidPluginMarker
 * values, and adds a third entry only when a flag or a check allows it. refreshItems picks an
 * asset list based on a flag and updates state. Under a lock on a Backend field it then sends the
 * list to a service object and attaches a callback that writes the asset or the error back into
 * the panel. Literal strings come from a packed table unpacked at class load and decoded lazily by
 * decodeString, and sneakyThrow lets checked exceptions leave the constructor, both item methods
 * and the callback unwrapped.
 */
package com.intellij.ide.remote.session;

import com.intellij.assets.model.Asset;
import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.ModelItem;
import com.intellij.ide.consent.ActionCallback2;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.dialog.PaidPluginMarker;
import com.intellij.ide.dialog.RemoteBrowserService;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

// Fields and methods are reached through ModelReflection by hashed keys.
public final class SharedLinksPanel extends BasePanel implements ArrayHolder {
  /**
   * Set once in the constructor before any reflected call runs, so a method invoked from the
   * constructor already sees it.
   */
  private final @NotNull Executor executor;
  private @NotNull RemoteBrowserService dataSource;
  /**
   * Packed entries produced by the static initializer, one per slot; decodeString reads the slot
   * it computes and decodes that entry on first use.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings with the same 13 slots; an entry stays null until
   * decodeString fills it, and later lookups of that slot return the cached interned string
   * without decoding again.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table once at class load.
  static {
    // Thirteen slots receive the unpacked chunks in order; count is the next free slot.
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Length of the first chunk, 25 chars; every later length is read from the packed data itself,
    // from the char just before each chunk.
    char chunkLength = '\u0019';
    // Starts at -1 because the loop pre-increments: the first pass reads from index 0, and each
    // later pass steps over the length char that precedes its chunk.
    int offset = -1;
    // Base key combined with the per-position mask; the second blob switches it to 28.
    int key = 29;
    boolean lastBlock = false;
    while (true) {
      offset++;
      // With offset 0 and length 25 this takes chars 0 to 24; after the chunk, offset becomes 25,
      // the char there gives the next length, and the next pass starts reading at 26.
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        // Masks repeat every seven positions, so positions 0, 7 and 14 share mask 25; at position
        // 0 under the first key the applied value is 29 ^ 25 = 4.
        switch (pos % 7) {
          case 0:
            mask = 25;
            break;
          case 1:
            mask = 111;
            break;
          case 2:
            mask = 61;
            break;
          case 3:
            mask = 17;
            break;
          case 4:
            mask = 55;
            break;
          case 5:
            mask = 63;
            break;
          default:
            mask = 99;
            break;
        }
        // Each char is XORed with the base key combined with its position's mask; both operands
        // are below 128, so only the low seven bits of a char can change.
        chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        pos++;
      } while (pos < chars.length);
      // Interning lets equal chunks share one String instance.
      strings[count++] = new String(chars).intern();
      // Moves past the chunk; if data remains, the char at the new offset is the next chunk's
      // length and the loop continues with the same key.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // The flag is set only when the second blob is loaded, so running out of data a second time
      // ends the loop after exactly two blobs.
      if (lastBlock) {
        break;
      }
      // Switches to the second blob with its own first length (24) and key 28, resetting offset to
      // -1 for the same pre-increment step.
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0018';
      offset = -1;
      key = 28;
      lastBlock = true;
    }
    // Assigned only after every chunk is unpacked, inside class initialization, so decodeString
    // cannot see a partly filled table.
    encodedStrings = strings;
    // Allocated empty; decodeString fills slots on demand.
    decodedStrings = new String[13];
  }

  /**
   * Every reflective lookup below takes l as its second argument and every derived key is an XOR
   * of l with a constant, so this single value drives each reflective step of construction.
   */
  public SharedLinksPanel(@NotNull AbstractRemoteService connection, @NotNull long l, @NotNull ModelItem list, @NotNull Backend schedule, @NotNull ActionCallback2 actionCallback, @NotNull Executor executor, @NotNull Context dialogWrapper) {
    // The base class receives l XORed with a fixed constant rather than l itself, together with
    // the list, backend, callback and context.
    super(connection, list, schedule, l ^ 0x95c80b199fcL, actionCallback, dialogWrapper);
    try {
      this.executor = executor;
      // One new RemoteBrowserService per panel, built from the same callback, backend and list
      // given to the base class, with its own derived key.
      RemoteBrowserService service = new RemoteBrowserService(actionCallback, schedule, list, l ^ 0x114c3f884969L);
      // Written through a field looked up by key, with this panel as receiver, so the service is
      // stored per instance.
      ModelReflection.field(-5431447796394696675L, l).set(this, service);
      // Argument array for the next call, built from another derived key.
      Object[] args = ModelReflection.args(l ^ 0x5d27f6f4efc4L);
      Method method = ModelReflection.method(-5431862207598398872L, l);
      try {
        // Runs a reflected method on the new instance as the last constructor step, after the
        // service field has been set.
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the exception the target threw instead of
        // InvocationTargetException; every invoke in this class follows the same pattern.
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Rethrows any Throwable, checked or not, without wrapping it.
      throw sneakyThrow(t);
    }
  }

  /**
   * Fills the panel's link slots: it writes false to one slot, builds two LinkItem entries that
   * share one links string, writes two more slots, then either stops or adds a third entry from
   * the extra link values. Each slot write uses the same reflected setter with setKey, a slot
   * value read with a null receiver and the value to store.
   */
  private void buildLinkItems(long l) {
    try {
      // Keys derived once from l and reused: setKey for every slot write, listKey for both marker
      // fetches, messageKey for the title lookups, linkKey for each LinkItem and checkKey for the
      // optional check.
      long setKey = l ^ 0x1a56a8bf726eL;
      long listKey = l ^ 0x5e6e144e03ccL;
      long messageKey = l ^ 0x39b2572d4488L;
      long linkKey = l ^ 0x53d3d7d24474L;
      long checkKey = l ^ 0x2f324caa9f1L;
      // The first write stores false into a slot before any item is built.
      Object[] args = ModelReflection.args(setKey, ModelReflection.field(6582051724471635471L, l).get(null), Boolean.valueOf(false));
      Method method = ModelReflection.method(6474642280166204351L, l);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read once here but consulted only after the first five slot writes; when nonzero it
      // decides the third entry without the check running.
      int flag = BranchFlag.value();
      // Reads an instance field of this panel, which receives the marker fetch.
      Object source = ModelReflection.field(6542832927457940857L, l).get(this);
      args = ModelReflection.args(listKey);
      method = ModelReflection.method(6583826218326232367L, l);
      Object markers;
      try {
        // Asks that object for its markers using listKey.
        markers = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(markers);
      method = ModelReflection.method(6424240408146297957L, l);
      Object sequence;
      try {
        // Static call that turns the markers into an object the mapping call below runs on.
        sequence = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each PaidPluginMarker becomes its link value; the third entry later maps with
      // getExtraLinkValue instead.
      args = ModelReflection.args((Function<PaidPluginMarker, String>) PaidPluginMarker::getLinkValue);
      method = ModelReflection.method(6424163071210620436L, l);
      Object mapped;
      try {
        mapped = method.invoke(sequence, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args("");
      method = ModelReflection.method(6607777389559415876L, l);
      Object joined;
      try {
        // Collapses the mapped values into one object, cast to String below; the first two entries
        // both reuse this one result.
        joined = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String links = (String) joined;
      Object firstSlot = ModelReflection.field(6582275921958197803L, l).get(null);
      // Title comes from a static lookup given messageKey, a decoded string key and an empty
      // Object[] as its last argument.
      args = ModelReflection.args(messageKey, decodeString(-74972040 + -(char) -2655, 74972040 + (char) -14841, (int) l), new Object[0]);
      method = ModelReflection.method(6475831975852144299L, l);
      String firstTitle;
      try {
        firstTitle = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // First entry: its title, the external-link arrow icon and the joined links, stored under
      // the slot read just above.
      args = ModelReflection.args(setKey, firstSlot, new LinkItem(linkKey, firstTitle, AllIcons.Ide.External_link_arrow, links));
      method = ModelReflection.method(6474642280166204351L, l);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object secondSlot = ModelReflection.field(6582208575656355860L, l).get(null);
      // Same lookup with a different decodeString index gives the second title; only the slot and
      // title differ from the first entry.
      args = ModelReflection.args(messageKey, decodeString(-74972040 + -(char) -2654, -74972040 + -(char) -24540, (int) l), new Object[0]);
      method = ModelReflection.method(6475831975852144299L, l);
      String secondTitle;
      try {
        secondTitle = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(setKey, secondSlot, new LinkItem(linkKey, secondTitle, AllIcons.Ide.External_link_arrow, links));
      method = ModelReflection.method(6474642280166204351L, l);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Stores false into a further slot; the optional branch below may overwrite it with true.
      args = ModelReflection.args(setKey, ModelReflection.field(6582978972933534825L, l).get(null), Boolean.valueOf(false));
      method = ModelReflection.method(6474642280166204351L, l);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Copy of the flag that the check may replace with 0 or 1.
      int enabled = flag;
      addExtraLink: {
        // Writes null into the third-entry slot first, so when the method returns below that slot
        // holds null.
        args = ModelReflection.args(setKey, ModelReflection.field(6582899444516290306L, l).get(null), null);
        method = ModelReflection.method(6474642280166204351L, l);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The check runs only for non-negative l. For l >= 0 a nonzero flag breaks out of the
        // block, skipping both the return and the true write, and goes straight to the third
        // entry; a zero flag runs the check. For l < 0 the flag alone decides: zero returns,
        // nonzero writes true and then adds the entry.
        if (l >= 0L) {
          if (enabled != 0) {
            break addExtraLink;
          }
          // Static check with checkKey; true becomes 1 and false 0.
          args = ModelReflection.args(checkKey);
          method = ModelReflection.method(6429360221875821406L, l);
          try {
            enabled = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // With a zero flag and a false check, the method ends here and the third slot keeps null.
        if (enabled == 0) {
          return;
        }
        // Turns the slot that was written false earlier to true before the third entry is added.
        args = ModelReflection.args(setKey, ModelReflection.field(6582978972933534825L, l).get(null), Boolean.valueOf(true));
        method = ModelReflection.method(6474642280166204351L, l);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Third entry: reads its slot, fetches its title and rebuilds the marker chain from a fresh
      // read of the same field, mapping to extra link values this time.
      Object extraSlot = ModelReflection.field(6582899444516290306L, l).get(null);
      args = ModelReflection.args(messageKey, decodeString(-74972040 + -(char) -2653, -74972040 + -(char) -4626, (int) l), new Object[0]);
      method = ModelReflection.method(6475831975852144299L, l);
      String extraTitle;
      try {
        extraTitle = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      // The marker source is read again rather than reused, so it reflects the field's value at
      // this point.
      Object extraSource = ModelReflection.field(6542832927457940857L, l).get(this);
      args = ModelReflection.args(listKey);
      method = ModelReflection.method(6583826218326232367L, l);
      Object extraMarkers;
      try {
        extraMarkers = method.invoke(extraSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args(extraMarkers);
      method = ModelReflection.method(6424240408146297957L, l);
      Object extraSequence;
      try {
        extraSequence = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args((Function<PaidPluginMarker, String>) PaidPluginMarker::getExtraLinkValue);
      method = ModelReflection.method(6424163071210620436L, l);
      Object extraMapped;
      try {
        extraMapped = method.invoke(extraSequence, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ModelReflection.args("");
      method = ModelReflection.method(6607777389559415876L, l);
      Object extraJoined;
      try {
        extraJoined = method.invoke(extraMapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Stored with the same icon and linkKey as the first two entries.
      args = ModelReflection.args(setKey, extraSlot, new LinkItem(linkKey, extraTitle, icon, (String) extraJoined));
      method = ModelReflection.method(6474642280166204351L, l);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reloads the asset list and hands it to the service. Flag reads and state updates run on the
   * calling thread. The service request and callback attachment run while holding the Backend
   * field's monitor, and the callback writes the asset or error back into this panel.
   */
  @Override
  public void refreshItems() {
    try {
      // A fixed seed, not a parameter, so every refresh uses the same keys: flagKey for both flag
      // reads, stateKey for the state call, updateKey for the value write and requestKey for the
      // service request.
      long l = 97458549109375L;
      long flagKey = l ^ 0x25539172e4f5L;
      long stateKey = l ^ 0x4d15c2bc99e3L;
      long updateKey = l ^ 0x3457050b18acL;
      long requestKey = l ^ 0x702ce9307a30L;
      List assets;
      loadAssets: {
        // First flag read: a reflected method on this, given flagKey and a static value, returns a
        // Boolean.
        Object[] args = ModelReflection.args(flagKey, ModelReflection.field(3574181530359391437L, l).get(null));
        Method method = ModelReflection.method(3743108797319597333L, l);
        Object enabled;
        try {
          enabled = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // True loads the list by a static call with a decoded string argument; otherwise a
        // no-argument static call supplies it. The labeled block lets the true branch skip that
        // fallback.
        if ((Boolean) enabled) {
          Object[] listArgs = ModelReflection.args(decodeString(1446226380 - 17846, 1446226380 - 32004, (int) l));
          Method listMethod = ModelReflection.method(3746562848617331116L, l);
          try {
            assets = (List) listMethod.invoke(null, listArgs);
            break loadAssets;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] emptyArgs = ModelReflection.noArgs();
        Method emptyMethod = ModelReflection.method(3743476297153591408L, l);
        try {
          assets = (List) emptyMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Second flag read with the same method and key but a different static value.
      Object[] args = ModelReflection.args(flagKey, ModelReflection.field(3573991677777796779L, l).get(null));
      Method method = ModelReflection.method(3743108797319597333L, l);
      Object state;
      try {
        state = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Forwards that Boolean with stateKey to a static method before the request is sent.
      Object[] stateArgs = ModelReflection.args((Boolean) state, stateKey);
      Method stateMethod = ModelReflection.method(3738448293979011590L, l);
      try {
        stateMethod.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A static value and the result of a no-argument static call are written together through
      // the update method with updateKey.
      Object target = ModelReflection.field(3463252127276030887L, l).get(null);
      Object[] valueArgs = ModelReflection.noArgs();
      Method valueMethod = ModelReflection.method(3460462092245420037L, l);
      Object value;
      try {
        value = valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ModelReflection.args(updateKey, target, value);
      Method updateMethod = ModelReflection.method(3681871744655444349L, l);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Holds the Backend field's monitor across building the request and attaching the callback,
      // so other code locking the same object cannot run between those two steps.
      synchronized ((Backend) ModelReflection.field(3462953517770637243L, l).get(this)) {
        Object service = ModelReflection.field(3574147434975094043L, l).get(this);
        // The list chosen above goes to a method on the service field with requestKey; the object
        // it returns receives the callback.
        Object[] requestArgs = ModelReflection.args(assets, requestKey);
        Method requestMethod = ModelReflection.method(3574724018708181725L, l);
        Object request;
        try {
          request = requestMethod.invoke(service, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Callback taking an asset or an error; it uses its own fixed seed and keys, independent
        // of the outer method's.
        Object[] callbackArgs = ModelReflection.args((BiConsumer<Asset, Throwable>) (asset, error) -> {
          try {
            long callbackSeed = 32841251253086L;
            long statusKey = callbackSeed ^ 0x2b342788ace0L;
            long resultKey = callbackSeed ^ 0x712a2025418dL;
            long clearKey = callbackSeed ^ 0x289b0576a316L;
            long errorKey = callbackSeed ^ 0x63bf4d709d93L;
            // Read on each callback. Zero with no error: status write, result set from the wrapped
            // asset, error slot cleared, return. Zero with an error: result set from a wrapped
            // null, then fall through to error reporting. Nonzero: straight to the error-reporting
            // steps.
            int flag = BranchFlag.value();
            if (flag == 0) {
              if (error == null) {
                // Status write through a reflected method on the panel, given a static slot value.
                Object[] statusArgs = ModelReflection.args(statusKey, ModelReflection.field(7575964018943887220L, callbackSeed).get(null));
                Method statusMethod = ModelReflection.method(7576548505536151338L, callbackSeed);
                try {
                  statusMethod.invoke(this, statusArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object resultSlot = ModelReflection.field(7579193172732478086L, callbackSeed).get(null);
                // A static call wraps the asset before it is stored; the error path wraps null
                // through the same method.
                Object[] wrapArgs = ModelReflection.args(asset);
                Method wrapMethod = ModelReflection.method(7579556023870153426L, callbackSeed);
                Object wrapped;
                try {
                  wrapped = wrapMethod.invoke(null, wrapArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] resultArgs = ModelReflection.args(resultKey, resultSlot, wrapped);
                Method resultMethod = ModelReflection.method(7654403737776164956L, callbackSeed);
                try {
                  resultMethod.invoke(this, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // A different reflected method, taking the slot first and the key second, writes
                // null so that after a success the error slot holds null.
                Object[] clearArgs = ModelReflection.args(ModelReflection.field(7577815394712631431L, callbackSeed).get(null), clearKey, null);
                Method clearMethod = ModelReflection.method(7576689407149739839L, callbackSeed);
                try {
                  clearMethod.invoke(this, clearArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Return keeps the success path from reaching error reporting.
                return;
              }
              // On an error the result slot still gets a value: a wrapped null replaces whatever
              // it held.
              Object resultSlot = ModelReflection.field(7579193172732478086L, callbackSeed).get(null);
              Object[] wrapArgs = ModelReflection.args(null);
              Method wrapMethod = ModelReflection.method(7579556023870153426L, callbackSeed);
              Object wrapped;
              try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] resultArgs = ModelReflection.args(resultKey, resultSlot, wrapped);
              Method resultMethod = ModelReflection.method(7654403737776164956L, callbackSeed);
              try {
                resultMethod.invoke(this, resultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object errorSlot = ModelReflection.field(7577815394712631431L, callbackSeed).get(null);
            // Static conversion of the Throwable with errorKey into the value stored in the error
            // slot.
            Object[] errorArgs = ModelReflection.args(error, errorKey);
            Method errorMethod = ModelReflection.method(7576658148904766660L, callbackSeed);
            Object errorValue;
            try {
              errorValue = errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Written with the same method and resultKey as the asset result, but into the error
            // slot.
            Object[] reportArgs = ModelReflection.args(resultKey, errorSlot, errorValue);
            Method reportMethod = ModelReflection.method(7654403737776164956L, callbackSeed);
            try {
              reportMethod.invoke(this, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, ModelReflection.field(3574042866696183766L, l).get(this));
        Method callbackMethod = ModelReflection.method(3460624110507734911L, l);
        try {
          // Attaches the callback to the request object the service returned.
          callbackMethod.invoke(request, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the string for a slot chosen from index and salt, decoding it on first use and caching
   * it. seed supplies the two starting keys, salt is XORed into both index and seed, and the first
   * char of the packed entry selects a shift from a 256-case table.
   */
  private static String decodeString(int index, int seed, int salt) {
    // Only the low 16 bits survive; a result outside 0 to 12 would fail on the array access.
    int slot = (index ^ salt ^ 22122) & 65535;
    if (decodedStrings[slot] == null) {
      char[] charArray = encodedStrings[slot].toCharArray();
      int shift = 0;
      // The low byte of the first packed char picks the shift, and every value from 0 to 255 has a
      // case, so shift is always set from the table.
      switch (charArray[0] & 255) {
        case 0:
          shift = 234;
          break;
        case 1:
          shift = 47;
          break;
        case 2:
          shift = 152;
          break;
        case 3:
          shift = 74;
          break;
        case 4:
          shift = 75;
          break;
        case 5:
          shift = 3;
          break;
        case 6:
          shift = 192;
          break;
        case 7:
          shift = 119;
          break;
        case 8:
          shift = 244;
          break;
        case 9:
          shift = 254;
          break;
        case 10:
          shift = 40;
          break;
        case 11:
          shift = 113;
          break;
        case 12:
          shift = 218;
          break;
        case 13:
          shift = 167;
          break;
        case 14:
          shift = 188;
          break;
        case 15:
          shift = 120;
          break;
        case 16:
          shift = 115;
          break;
        case 17:
          shift = 147;
          break;
        case 18:
          shift = 162;
          break;
        case 19:
          shift = 134;
          break;
        case 20:
          shift = 73;
          break;
        case 21:
          shift = 168;
          break;
        case 22:
          shift = 172;
          break;
        case 23:
          shift = 150;
          break;
        case 24:
          shift = 34;
          break;
        case 25:
          shift = 194;
          break;
        case 26:
          shift = 146;
          break;
        case 27:
          shift = 54;
          break;
        case 28:
          shift = 90;
          break;
        case 29:
          shift = 62;
          break;
        case 30:
          shift = 166;
          break;
        case 31:
          shift = 220;
          break;
        case 32:
          shift = 240;
          break;
        case 33:
          shift = 8;
          break;
        case 34:
          shift = 227;
          break;
        case 35:
          shift = 25;
          break;
        case 36:
          shift = 197;
          break;
        case 37:
          shift = 143;
          break;
        case 38:
          shift = 186;
          break;
        case 39:
          shift = 121;
          break;
        case 40:
          shift = 210;
          break;
        case 41:
          shift = 5;
          break;
        case 42:
          shift = 191;
          break;
        case 43:
          shift = 111;
          break;
        case 44:
          shift = 199;
          break;
        case 45:
          shift = 139;
          break;
        case 46:
          shift = 138;
          break;
        case 47:
          shift = 211;
          break;
        case 48:
          shift = 72;
          break;
        case 49:
          shift = 198;
          break;
        case 50:
          shift = 64;
          break;
        case 51:
          shift = 230;
          break;
        case 52:
          shift = 18;
          break;
        case 53:
          shift = 171;
          break;
        case 54:
          shift = 100;
          break;
        case 55:
          shift = 2;
          break;
        case 56:
          shift = 239;
          break;
        case 57:
          shift = 229;
          break;
        case 58:
          shift = 206;
          break;
        case 59:
          shift = 87;
          break;
        case 60:
          shift = 1;
          break;
        case 61:
          shift = 102;
          break;
        case 62:
          shift = 29;
          break;
        case 63:
          shift = 55;
          break;
        case 64:
          shift = 38;
          break;
        case 65:
          shift = 43;
          break;
        case 66:
          shift = 95;
          break;
        case 67:
          shift = 183;
          break;
        case 68:
          shift = 245;
          break;
        case 69:
          shift = 164;
          break;
        case 70:
          shift = 246;
          break;
        case 71:
          shift = 82;
          break;
        case 72:
          shift = 233;
          break;
        case 73:
          shift = 185;
          break;
        case 74:
          shift = 14;
          break;
        case 75:
          shift = 241;
          break;
        case 76:
          shift = 85;
          break;
        case 77:
          shift = 93;
          break;
        case 78:
          shift = 33;
          break;
        case 79:
          shift = 214;
          break;
        case 80:
          shift = 28;
          break;
        case 81:
          shift = 56;
          break;
        case 82:
          shift = 163;
          break;
        case 83:
          shift = 169;
          break;
        case 84:
          shift = 123;
          break;
        case 85:
          shift = 92;
          break;
        case 86:
          shift = 179;
          break;
        case 87:
          shift = 180;
          break;
        case 88:
          shift = 161;
          break;
        case 89:
          shift = 94;
          break;
        case 90:
          shift = 4;
          break;
        case 91:
          shift = 127;
          break;
        case 92:
          shift = 236;
          break;
        case 93:
          shift = 212;
          break;
        case 94:
          shift = 79;
          break;
        case 95:
          shift = 48;
          break;
        case 96:
          shift = 37;
          break;
        case 97:
          shift = 129;
          break;
        case 98:
          shift = 19;
          break;
        case 99:
          shift = 110;
          break;
        case 100:
          shift = 174;
          break;
        case 101:
          shift = 249;
          break;
        case 102:
          shift = 159;
          break;
        case 103:
          shift = 182;
          break;
        case 104:
          shift = 201;
          break;
        case 105:
          shift = 189;
          break;
        case 106:
          shift = 15;
          break;
        case 107:
          shift = 44;
          break;
        case 108:
          shift = 69;
          break;
        case 109:
          shift = 177;
          break;
        case 110:
          shift = 91;
          break;
        case 111:
          shift = 104;
          break;
        case 112:
          shift = 63;
          break;
        case 113:
          shift = 97;
          break;
        case 114:
          shift = 89;
          break;
        case 115:
          shift = 153;
          break;
        case 116:
          shift = 26;
          break;
        case 117:
          shift = 107;
          break;
        case 118:
          shift = 251;
          break;
        case 119:
          shift = 242;
          break;
        case 120:
          shift = 247;
          break;
        case 121:
          shift = 253;
          break;
        case 122:
          shift = 60;
          break;
        case 123:
          shift = 184;
          break;
        case 124:
          shift = 178;
          break;
        case 125:
          shift = 103;
          break;
        case 126:
          shift = 154;
          break;
        case 127:
          shift = 243;
          break;
        case 128:
          shift = 70;
          break;
        case 129:
          shift = 22;
          break;
        case 130:
          shift = 16;
          break;
        case 131:
          shift = 195;
          break;
        case 132:
          shift = 207;
          break;
        case 133:
          shift = 0;
          break;
        case 134:
          shift = 108;
          break;
        case 135:
          shift = 106;
          break;
        case 136:
          shift = 151;
          break;
        case 137:
          shift = 213;
          break;
        case 138:
          shift = 98;
          break;
        case 139:
          shift = 205;
          break;
        case 140:
          shift = 36;
          break;
        case 141:
          shift = 216;
          break;
        case 142:
          shift = 52;
          break;
        case 143:
          shift = 224;
          break;
        case 144:
          shift = 39;
          break;
        case 145:
          shift = 53;
          break;
        case 146:
          shift = 255;
          break;
        case 147:
          shift = 175;
          break;
        case 148:
          shift = 156;
          break;
        case 149:
          shift = 131;
          break;
        case 150:
          shift = 225;
          break;
        case 151:
          shift = 41;
          break;
        case 152:
          shift = 196;
          break;
        case 153:
          shift = 24;
          break;
        case 154:
          shift = 223;
          break;
        case 155:
          shift = 176;
          break;
        case 156:
          shift = 11;
          break;
        case 157:
          shift = 84;
          break;
        case 158:
          shift = 158;
          break;
        case 159:
          shift = 173;
          break;
        case 160:
          shift = 228;
          break;
        case 161:
          shift = 49;
          break;
        case 162:
          shift = 67;
          break;
        case 163:
          shift = 250;
          break;
        case 164:
          shift = 226;
          break;
        case 165:
          shift = 237;
          break;
        case 166:
          shift = 118;
          break;
        case 167:
          shift = 137;
          break;
        case 168:
          shift = 149;
          break;
        case 169:
          shift = 86;
          break;
        case 170:
          shift = 203;
          break;
        case 171:
          shift = 142;
          break;
        case 172:
          shift = 57;
          break;
        case 173:
          shift = 112;
          break;
        case 174:
          shift = 109;
          break;
        case 175:
          shift = 31;
          break;
        case 176:
          shift = 200;
          break;
        case 177:
          shift = 132;
          break;
        case 178:
          shift = 76;
          break;
        case 179:
          shift = 135;
          break;
        case 180:
          shift = 35;
          break;
        case 181:
          shift = 80;
          break;
        case 182:
          shift = 27;
          break;
        case 183:
          shift = 219;
          break;
        case 184:
          shift = 105;
          break;
        case 185:
          shift = 17;
          break;
        case 186:
          shift = 7;
          break;
        case 187:
          shift = 68;
          break;
        case 188:
          shift = 65;
          break;
        case 189:
          shift = 77;
          break;
        case 190:
          shift = 133;
          break;
        case 191:
          shift = 202;
          break;
        case 192:
          shift = 59;
          break;
        case 193:
          shift = 23;
          break;
        case 194:
          shift = 148;
          break;
        case 195:
          shift = 13;
          break;
        case 196:
          shift = 165;
          break;
        case 197:
          shift = 58;
          break;
        case 198:
          shift = 12;
          break;
        case 199:
          shift = 232;
          break;
        case 200:
          shift = 116;
          break;
        case 201:
          shift = 141;
          break;
        case 202:
          shift = 204;
          break;
        case 203:
          shift = 71;
          break;
        case 204:
          shift = 209;
          break;
        case 205:
          shift = 157;
          break;
        case 206:
          shift = 114;
          break;
        case 207:
          shift = 215;
          break;
        case 208:
          shift = 125;
          break;
        case 209:
          shift = 20;
          break;
        case 210:
          shift = 126;
          break;
        case 211:
          shift = 9;
          break;
        case 212:
          shift = 10;
          break;
        case 213:
          shift = 6;
          break;
        case 214:
          shift = 96;
          break;
        case 215:
          shift = 155;
          break;
        case 216:
          shift = 88;
          break;
        case 217:
          shift = 145;
          break;
        case 218:
          shift = 208;
          break;
        case 219:
          shift = 101;
          break;
        case 220:
          shift = 190;
          break;
        case 221:
          shift = 248;
          break;
        case 222:
          shift = 144;
          break;
        case 223:
          shift = 32;
          break;
        case 224:
          shift = 140;
          break;
        case 225:
          shift = 51;
          break;
        case 226:
          shift = 231;
          break;
        case 227:
          shift = 66;
          break;
        case 228:
          shift = 128;
          break;
        case 229:
          shift = 78;
          break;
        case 230:
          shift = 238;
          break;
        case 231:
          shift = 99;
          break;
        case 232:
          shift = 235;
          break;
        case 233:
          shift = 252;
          break;
        case 234:
          shift = 81;
          break;
        case 235:
          shift = 130;
          break;
        case 236:
          shift = 187;
          break;
        case 237:
          shift = 30;
          break;
        case 238:
          shift = 221;
          break;
        case 239:
          shift = 46;
          break;
        case 240:
          shift = 122;
          break;
        case 241:
          shift = 170;
          break;
        case 242:
          shift = 42;
          break;
        case 243:
          shift = 160;
          break;
        case 244:
          shift = 21;
          break;
        case 245:
          shift = 222;
          break;
        case 246:
          shift = 136;
          break;
        case 247:
          shift = 45;
          break;
        case 248:
          shift = 124;
          break;
        case 249:
          shift = 117;
          break;
        case 250:
          shift = 83;
          break;
        case 251:
          shift = 50;
          break;
        case 252:
          shift = 217;
          break;
        case 253:
          shift = 61;
          break;
        case 254:
          shift = 193;
          break;
        case 255:
          shift = 181;
          break;
      }
      // The low byte of seed ^ salt minus the shift, wrapped into 0..255, starts the even-position
      // key. For seed ^ salt = 0x1234 and shift 47: low = 52 gives evenKey 5, and high = 18 gives
      // oddKey 18 - 47 + 256 = 227.
      int low = (seed ^ salt) & 255;
      int evenKey = low - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Bits 8 to 15 of seed ^ salt give the odd-position key the same way.
      int high = ((seed ^ salt) & 65535) >>> 8;
      int oddKey = high - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys, each updated from the char it just
      // produced, so every output char depends on all earlier chars of the same parity.
      for (int pos = 0; pos < charArray.length; pos++) {
        switch (pos % 2) {
          case 0:
            charArray[pos] = (char) (charArray[pos] ^ evenKey);
            int evenChar = charArray[pos];
            // Rotates the 8-bit key right by 3, then mixes in the new char; key 5 becomes 160
            // before that XOR.
            evenKey = (evenKey >>> 3 | evenKey << 5) & 255;
            evenKey = (evenKey ^ evenChar) & 255;
            break;
          case 1:
            charArray[pos] = (char) (charArray[pos] ^ oddKey);
            int oddChar = charArray[pos];
            oddKey = (oddKey >>> 3 | oddKey << 5) & 255;
            oddKey = (oddKey ^ oddChar) & 255;
            break;
        }
      }
      // Cached and interned, so the next call for this slot skips decoding.
      decodedStrings[slot] = new String(charArray).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Throws its argument unchanged; the cast to T is erased, so checked exceptions pass without
   * being declared. No RuntimeException is ever returned; the return type lets callers write throw
   * sneakyThrow(t) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
