package com.jetbrains.codeWithMe.certificate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ReflectiveAccess;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultCompanion {
	private static final String EMPTY = "";
	private static final CertificateChainBuilder CHAIN_BUILDER;
	private static final CertificateChainBuilder ALTERNATE_CHAIN_BUILDER;
	private static final Function<Map<String, JsonElement>, String> FIRST_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> SECOND_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> THIRD_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> FOURTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> FIFTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, Boolean> FIRST_BOOLEAN_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> SIXTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> SEVENTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, Integer> INT_PROPERTY;
	private static final Function<Map<String, JsonElement>, Boolean> SECOND_BOOLEAN_PROPERTY;
	private static final Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> ITEMS_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> EIGHTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, LocalDate> FIRST_DATE_PROPERTY;
	private static final Function<Map<String, JsonElement>, LocalDate> SECOND_DATE_PROPERTY;
	private static final Function<Map<String, JsonElement>, Boolean> THIRD_BOOLEAN_PROPERTY;
	private static final Function<Map<String, JsonElement>, Map<String, JsonElement>> OBJECT_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> NINTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> TENTH_STRING_PROPERTY;
	private static final Function<Map<String, JsonElement>, String> ELEVENTH_STRING_PROPERTY;

	private final String rawCertificate;
	private final Map<String, JsonElement> claims;

	private static final String[] ENCRYPTED_STRINGS;
	private static final String[] DECODED_STRINGS;

	static {
		try {
			long accessKey = 26334341878958L;
			// The string table is stored in two segments of length-prefixed chunks
			String[] table = new String[24];
			int count = 0;
			String data = "";
			int dataLength = "".length();
			char chunkLength = '\u0015';
			int position = -1;
			int key = 43;
			boolean secondSegment = false;
			while (true) {
				position++;
				char[] chars = data.substring(position, position + chunkLength).toCharArray();
				int j = 0;
				do {
					int mask;
					switch (j % 7) {
						case 0:
							mask = 41;
							break;
						case 1:
							mask = 119;
							break;
						case 2:
							mask = 69;
							break;
						case 3:
							mask = 6;
							break;
						case 4:
							mask = 85;
							break;
						case 5:
							mask = 72;
							break;
						default:
							mask = 35;
							break;
					}
					chars[j] = (char) (chars[j] ^ (key ^ mask));
					j++;
				} while (j < chars.length);
				table[count++] = new String(chars).intern();
				if ((position += chunkLength) < dataLength) {
					chunkLength = data.charAt(position);
					continue;
				}
				if (secondSegment) {
					break;
				}
				data = "";
				dataLength = "".length();
				chunkLength = '\u000b';
				position = -1;
				key = 41;
				secondSegment = true;
			}
			ENCRYPTED_STRINGS = table;
			DECODED_STRINGS = new String[24];

			Object[] arguments = ReflectiveAccess.noArgs();
			Method method = ReflectiveAccess.method(-2891441373182700494L, accessKey);
			CertificateChainBuilder builder;
			try {
				builder = (CertificateChainBuilder) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			CHAIN_BUILDER = builder;

			arguments = ReflectiveAccess.noArgs();
			method = ReflectiveAccess.method(-2891327964868136515L, accessKey);
			try {
				builder = (CertificateChainBuilder) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			ALTERNATE_CHAIN_BUILDER = builder;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1813, 1897369320 + 10039, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			Function function;
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			FIRST_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1814, -1897369320 - 16721, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			SECOND_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1803, -1897369320 - 25926, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			THIRD_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1804, 1897369320 + 10384, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			FOURTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1801, 1897369320 + 5432, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			FIFTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1802, -1897369320 - 12847, (int) accessKey));
			method = ReflectiveAccess.method(-2892384115206047535L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			FIRST_BOOLEAN_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1807, 1897369320 + 24791, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			SIXTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1808, 1897369320 + 16267, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			SEVENTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1805, 1897369320 + 4825, (int) accessKey));
			method = ReflectiveAccess.method(-2892365730578958062L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			INT_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1806, 1897369320 + 149, (int) accessKey));
			method = ReflectiveAccess.method(-2892384115206047535L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			SECOND_BOOLEAN_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1795, 1897369320 + 21404, (int) accessKey));
			method = ReflectiveAccess.method(-2892285378293093113L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			ITEMS_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1796, -1897369320 - -3516, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			EIGHTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1793, -1897369320 - 12327, (int) accessKey));
			method = ReflectiveAccess.method(-2892172864140603986L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			FIRST_DATE_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1794, 1897369320 - 1226, (int) accessKey));
			method = ReflectiveAccess.method(-2892172864140603986L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			SECOND_DATE_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1799, -1897369320 - 13168, (int) accessKey));
			method = ReflectiveAccess.method(-2892384115206047535L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			THIRD_BOOLEAN_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1800, -1897369320 - 20228, (int) accessKey),
					(Function<JsonElement, Map>) element -> {
						String trialStartKey = CertificateChainResult.getTrialStartKey();
						if (trialStartKey != null && !(element instanceof JsonObject)) {
							return Collections.emptyMap();
						}
						return (JsonObject) element;
					});
			method = ReflectiveAccess.method(-2891520964930515287L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			OBJECT_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1815, 1897369320 - 467, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			NINTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1797, 1897369320 + 23318, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			TENTH_STRING_PROPERTY = function;

			arguments = ReflectiveAccess.args(decodeString(-1897369320 - 1798, -1897369320 - 25400, (int) accessKey));
			method = ReflectiveAccess.method(-2891592490930435447L, accessKey);
			try {
				function = (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			ELEVENTH_STRING_PROPERTY = function;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DefaultCompanion(String rawCert) throws Exception {
		this(rawCert, false);
	}

	public DefaultCompanion(String rawCert, boolean isEncrypted) throws Exception {
		try {
			long accessKey = 127662275872995L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			rawCertificate = rawCert;
			String[] parts = rawCert.split("");
			try {
				if (parts.length != 4) {
					throw new CertificateChainException(decodeString(1332064410 - 14930, -1332064410 - -27349, (int) accessKey));
				}
			} catch (Exception e) {
				throw unwrapException(e);
			}
			Object[] arguments = ReflectiveAccess.args(parts[1], parts[2], parts[3], isEncrypted);
			Method method = ReflectiveAccess.method(-3779971129722035044L, accessKey);
			String decrypted;
			try {
				decrypted = (String) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			JsonElement element = Json.Default.parseToJsonElement(decrypted);
			boolean valid = element instanceof JsonObject;
			if (trialStartKey != null) {
				if (!valid) {
					throw new CertificateChainException(decodeString(1332064410 - 14929, 1332064410 - (char) -28096, (int) accessKey));
				}
				claims = (JsonObject) element;
				String expected = parts[0];
				Object[] noArguments = ReflectiveAccess.noArgs();
				Method idMethod = ReflectiveAccess.method(-3780033703916463973L, accessKey);
				String actual;
				try {
					actual = (String) idMethod.invoke(this, noArguments);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				valid = expected.equals(actual);
			} else {
				claims = null;
			}
			try {
				if (!valid) {
					throw new CertificateChainException(decodeString(1332064410 - 14928, 1332064410 - (char) -22372, (int) accessKey));
				}
			} catch (Exception e) {
				throw unwrapException(e);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static DefaultCompanion parseIfMatches(String raw, Iterable<String> expectedIds) {
		try {
			long accessKey = 38780673216087L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			try {
				if (raw != null) {
					Object[] arguments = ReflectiveAccess.args(expectedIds, new HashSet());
					Method method = ReflectiveAccess.method(5565629820878208921L, accessKey);
					Object result;
					try {
						result = method.invoke(null, arguments);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					HashSet<?> expected = (HashSet<?>) result;
					if (!expected.isEmpty()) {
						DefaultCompanion ext = new DefaultCompanion(raw);
						Object[] noArguments = ReflectiveAccess.noArgs();
						Method idsMethod = ReflectiveAccess.method(5565740347904346292L, accessKey);
						Iterable<?> ids;
						try {
							ids = (Iterable<?>) idsMethod.invoke(ext, noArguments);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Iterator<?> iterator = ids.iterator();
						while (iterator.hasNext()) {
							String id = (String) iterator.next();
							if (trialStartKey == null) {
								return null;
							}
							if (expected.contains(id)) {
								return ext;
							}
						}
						return null;
					}
				}
				return null;
			} catch (Exception expired) {
				return null;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public String getPayload() {
		try {
			return (String) ReflectiveAccess.field(730314804050852444L, 61320816888136L).get(this);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getName() {
		try {
			long accessKey = 24111812338293L;
			return (String) ((Function) ReflectiveAccess.field(6998551876070157728L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(6998090847705514680L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getEmail() {
		try {
			long accessKey = 120080060538098L;
			return (String) ((Function) ReflectiveAccess.field(6888595299083024754L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(6888623243867880511L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getPhone() {
		try {
			long accessKey = 24444648218143L;
			return (String) ((Function) ReflectiveAccess.field(-2489170336139682537L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(-2489306029507543342L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getProductName() {
		try {
			long accessKey = 33505911209454L;
			return (String) ((Function) ReflectiveAccess.field(9116941648942259074L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(9116760196663434531L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getCountry() {
		try {
			long accessKey = 109048605674552L;
			return (String) ((Function) ReflectiveAccess.field(-8118786726099294319L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(-8119075006848979723L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public boolean isTrial() {
		try {
			long accessKey = 60356845950799L;
			return Boolean.TRUE.equals(((Function) ReflectiveAccess.field(-3160577730491698420L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(-3160377375397972094L, accessKey).get(this)));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public boolean isAutoRenew() {
		try {
			long accessKey = 64746389245193L;
			return Boolean.TRUE.equals(((Function) ReflectiveAccess.field(1037423595893338353L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(1036418916339690948L, accessKey).get(this)));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getRegion() {
		try {
			long accessKey = 93135804001889L;
			return (String) ((Function) ReflectiveAccess.field(7858117159694160387L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(7857224257919995564L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getType() {
		try {
			long accessKey = 7590225840457L;
			return (String) ((Function) ReflectiveAccess.field(730779118857085123L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(730187349993138564L, accessKey).get(this));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public int getSeatCount() {
		try {
			long accessKey = 129224657555301L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			Integer ans = (Integer) ((Function) ReflectiveAccess.field(5478654561349019911L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(5480413346268934056L, accessKey).get(this));
			if (trialStartKey != null && ans == null) {
				return 0;
			}
			return ans;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@NotNull
	public Iterable<String> getTags() {
		try {
			long accessKey = 51877641183620L;
			Object[] arguments = ReflectiveAccess.args(
					(Iterable) ((Function) ReflectiveAccess.field(-2095983727507041618L, accessKey).get(null))
							.apply((Map) ReflectiveAccess.field(-2094441767603814071L, accessKey).get(this)),
					ReflectiveAccess.field(-2095881963956032858L, accessKey).get(null));
			Method method = ReflectiveAccess.method(-2095828752499142952L, accessKey);
			Object mapped;
			try {
				mapped = method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] filterArguments = ReflectiveAccess.args(mapped, (Predicate<String>) Objects::nonNull);
			Method filter = ReflectiveAccess.method(-2095725384438751068L, accessKey);
			try {
				return (Iterable<String>) filter.invoke(null, filterArguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public LocalDate getDate(String id) {
		try {
			long accessKey = 64854778943431L;
			Function function = (Function) ReflectiveAccess.field(-7734466227645874790L, accessKey).get(null);
			Object[] arguments = ReflectiveAccess.args(id);
			Method method = ReflectiveAccess.method(-7734410333061220235L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (LocalDate) function.apply(map);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public LocalDate getExpiryDate(String id) {
		try {
			long accessKey = 33626754133519L;
			Function function = (Function) ReflectiveAccess.field(3269613481579697835L, accessKey).get(null);
			Object[] arguments = ReflectiveAccess.args(id);
			Method method = ReflectiveAccess.method(3270174830518190525L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (LocalDate) function.apply(map);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public boolean hasFlag(String id) {
		try {
			long accessKey = 81242964809040L;
			Boolean expected = Boolean.TRUE;
			Function function = (Function) ReflectiveAccess.field(-3008671173679410385L, accessKey).get(null);
			Object[] arguments = ReflectiveAccess.args(id);
			Method method = ReflectiveAccess.method(-3008780755141182750L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return expected.equals(function.apply(map));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public boolean isExpired(String productId) {
		try {
			long accessKey = 111825990283947L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			Object[] arguments = ReflectiveAccess.args(productId);
			Method method = ReflectiveAccess.method(8198105547881618713L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object value;
			if (trialStartKey == null) {
				value = map;
			} else {
				if (map.isEmpty()) {
					return true;
				}
				value = ((Function) ReflectiveAccess.field(8197812473340070415L, accessKey).get(null)).apply(map);
			}
			LocalDate startDate = (LocalDate) value;
			LocalDate today;
			if (trialStartKey == null) {
				today = startDate;
			} else {
				if (startDate == null) {
					return false;
				}
				today = LocalDate.now();
			}
			boolean before = startDate.isBefore(today);
			if (trialStartKey == null) {
				return before;
			}
			if (!before) {
				return false;
			}
			Object[] noArguments = ReflectiveAccess.noArgs();
			Method graceMethod = ReflectiveAccess.method(8197924826291969247L, accessKey);
			int intValue;
			try {
				intValue = (Integer) graceMethod.invoke(this, noArguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return startDate.plusDays(1 + intValue).isBefore(today);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public int getIntValue(String id) {
		try {
			long accessKey = 105561477829542L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			try {
				Object[] arguments = ReflectiveAccess.args(id,
						decodeString(228323940 + (char) -1366, -228323940 + -(char) -26534, (int) accessKey));
				Method method = ReflectiveAccess.method(5825237206357929898L, accessKey);
				String ans;
				try {
					ans = (String) method.invoke(this, arguments);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (trialStartKey != null && ans == null) {
					return -1;
				}
				return Integer.parseInt(ans);
			} catch (NumberFormatException e) {
				return -1;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public Boolean getBooleanValue(String id) {
		try {
			long accessKey = 31450927827109L;
			Object[] arguments = ReflectiveAccess.args(id);
			Method method = ReflectiveAccess.method(-8373321312442489065L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			Map nested = (Map) ((Function) ReflectiveAccess.field(-8373658127283752455L, accessKey).get(null))
					.apply(map);
			String value = (String) ((Function) ReflectiveAccess.field(-8370725382776562229L, accessKey).get(null))
					.apply(nested);
			if (trialStartKey != null && value == null) {
				return null;
			}
			return Boolean.parseBoolean(value);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getStringValue(String id) {
		try {
			long accessKey = 32411448650258L;
			Object[] arguments = ReflectiveAccess.args(id);
			Method method = ReflectiveAccess.method(2989542710700656032L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Map nested = (Map) ((Function) ReflectiveAccess.field(2989769669943219022L, accessKey).get(null))
					.apply(map);
			return (String) ((Function) ReflectiveAccess.field(2982078225406828541L, accessKey).get(null))
					.apply(nested);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public String getMetadataValue(String key, String trialLink) {
		try {
			long accessKey = 26927591099770L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			Function function;
			String propertyName = decodeString(1853854080 - 23979, -1853854080 - -26177, (int) accessKey);
			if (trialStartKey != null && propertyName.equals(trialLink)) {
				function = (Function) ReflectiveAccess.field(-8211600730932535580L, accessKey).get(null);
			} else {
				if (trialStartKey != null) {
					propertyName = trialLink;
				}
				Object[] arguments = ReflectiveAccess.args(propertyName);
				Method method = ReflectiveAccess.method(-8211486547565816995L, accessKey);
				try {
					function = (Function) method.invoke(null, arguments);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			Function objectReader = (Function) ReflectiveAccess.field(-8208427510630616026L, accessKey).get(null);
			Object[] arguments = ReflectiveAccess.args(key);
			Method method = ReflectiveAccess.method(-8208663239625973048L, accessKey);
			Map map;
			try {
				map = (Map) method.invoke(this, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (String) function.apply((Map) objectReader.apply(map));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@NotNull
	private Map<String, JsonElement> findObjectByKey(String productCode) {
		try {
			long accessKey = 124985135375519L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			Iterator iterator = ((Iterable) ((Function) ReflectiveAccess.field(-6344780891101407307L, accessKey).get(null))
					.apply((Map) ReflectiveAccess.field(-6344354931180534702L, accessKey).get(this))).iterator();
			while (iterator.hasNext()) {
				Map productData = (Map) iterator.next();
				if (trialStartKey == null) {
					return productData;
				}
				if (productCode.equals(((Function) ReflectiveAccess.field(-6344814347331047491L, accessKey).get(null))
						.apply(productData))) {
					return productData;
				}
			}
			return Collections.emptyMap();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static String decryptPayload(String publicKeyText, String privateKeyText, String token, boolean isEncrypted) throws Exception {
		try {
			long accessKey = 113617614268267L;
			String trialStartKey = CertificateChainResult.getTrialStartKey();
			ErrorValue initResult = new ErrorValue();
			CertificateChainBuilder chainBuilder;
			if (isEncrypted) {
				chainBuilder = (CertificateChainBuilder) ReflectiveAccess.field(-2016664704264824069L, accessKey).get(null);
				if (trialStartKey == null) {
					chainBuilder = (CertificateChainBuilder) ReflectiveAccess.field(-2016703751591642474L, accessKey).get(null);
				}
			} else {
				chainBuilder = (CertificateChainBuilder) ReflectiveAccess.field(-2016703751591642474L, accessKey).get(null);
			}
			Object[] arguments = ReflectiveAccess.args(token);
			Method method = ReflectiveAccess.method(-2016549106470861571L, accessKey);
			byte[] certificateBytes;
			try {
				certificateBytes = (byte[]) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			arguments = ReflectiveAccess.args(certificateBytes, Collections.emptySet(), false);
			method = ReflectiveAccess.method(-1893406745055677819L, accessKey);
			CertificateChainResult chain;
			try {
				chain = (CertificateChainResult) method.invoke(chainBuilder, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			arguments = ReflectiveAccess.noArgs();
			method = ReflectiveAccess.method(-1893446282550040915L, accessKey);
			Object chainHead;
			try {
				chainHead = method.invoke(chain, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			arguments = ReflectiveAccess.noArgs();
			method = ReflectiveAccess.method(-1982149847085338913L, accessKey);
			Object verificationKey;
			try {
				verificationKey = method.invoke(chainHead, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			arguments = ReflectiveAccess.args(verificationKey);
			method = ReflectiveAccess.method(-2016564916193133262L, accessKey);
			try {
				method.invoke(initResult, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			arguments = ReflectiveAccess.args(publicKeyText);
			method = ReflectiveAccess.method(-2016549106470861571L, accessKey);
			byte[] signedPart;
			try {
				signedPart = (byte[]) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			try {
				arguments = ReflectiveAccess.args(signedPart, 0, signedPart.length);
				method = ReflectiveAccess.method(-2016920160920879563L, accessKey);
				try {
					method.invoke(initResult, arguments);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				arguments = ReflectiveAccess.args(privateKeyText);
				method = ReflectiveAccess.method(-2016549106470861571L, accessKey);
				byte[] signature;
				try {
					signature = (byte[]) method.invoke(null, arguments);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				arguments = ReflectiveAccess.args(signature);
				method = ReflectiveAccess.method(-2017038697688379612L, accessKey);
				boolean verified;
				try {
					verified = (Boolean) method.invoke(initResult, arguments);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (verified) {
					return new String(signedPart, StandardCharsets.UTF_8);
				}
			} catch (Exception e) {
				throw unwrapException(e);
			}
			throw new CertificateChainException(decodeString(1450551690 + (char) -20421, -1450551690 + -(char) -28643, (int) accessKey));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static Function<Map<String, JsonElement>, Integer> intParser(String key) {
		try {
			long accessKey = 19014828667883L;
			Object[] arguments = ReflectiveAccess.args(key, (Function<JsonElement, Integer>) element -> {
				String trialStartKey = CertificateChainResult.getTrialStartKey();
				if (trialStartKey != null && !(element instanceof JsonPrimitive)) {
					return null;
				}
				JsonPrimitive primitive = (JsonPrimitive) element;
				int number = primitive.isString() ? 1 : 0;
				if (trialStartKey != null) {
					if (number != 0) {
						return null;
					}
					try {
						number = Integer.parseInt(primitive.getContent());
					} catch (NumberFormatException e) {
						return null;
					}
				}
				return number;
			});
			Method method = ReflectiveAccess.method(-5721181517435852308L, accessKey);
			try {
				return (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static Function<Map<String, JsonElement>, String> stringParser(String key) {
		try {
			long accessKey = 112528188123956L;
			Object[] arguments = ReflectiveAccess.args(key, (Function<JsonElement, String>) element -> {
				String trialStartKey = CertificateChainResult.getTrialStartKey();
				boolean accepted = element instanceof JsonPrimitive;
				if (trialStartKey != null) {
					if (!accepted) {
						return null;
					}
					accepted = ((JsonPrimitive) element).isString();
				}
				if (!accepted) {
					return null;
				}
				return ((JsonPrimitive) element).getContent();
			});
			Method method = ReflectiveAccess.method(2901779049850417459L, accessKey);
			try {
				return (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static Function<Map<String, JsonElement>, Boolean> booleanParser(String key) {
		try {
			long accessKey = 63142952519236L;
			Object[] arguments = ReflectiveAccess.args(key, (Function<JsonElement, Boolean>) element -> {
				String trialStartKey = CertificateChainResult.getTrialStartKey();
				if (trialStartKey != null && !(element instanceof JsonPrimitive)) {
					return null;
				}
				JsonPrimitive primitive = (JsonPrimitive) element;
				boolean flag = primitive.isString();
				if (trialStartKey != null) {
					if (flag) {
						return null;
					}
					flag = Boolean.parseBoolean(primitive.getContent());
				}
				return flag;
			});
			Method method = ReflectiveAccess.method(4987014888739986499L, accessKey);
			try {
				return (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static Function<Map<String, JsonElement>, LocalDate> dateParser(String key) {
		try {
			long accessKey = 117506402919652L;
			Object[] arguments = ReflectiveAccess.args(key, (Function<JsonElement, LocalDate>) element -> {
				try {
					long elementKey = 68365273556885L;
					String trialStartKey = CertificateChainResult.getTrialStartKey();
					boolean accepted = element instanceof JsonPrimitive;
					if (trialStartKey != null) {
						if (!accepted) {
							return null;
						}
						accepted = ((JsonPrimitive) element).isString();
					}
					if (!accepted) {
						return null;
					}
					JsonPrimitive primitive = (JsonPrimitive) element;
					Object[] parseArguments = ReflectiveAccess.args(primitive.getContent());
					Method parse = ReflectiveAccess.method(7270527670455679515L, elementKey);
					try {
						return (LocalDate) parse.invoke(null, parseArguments);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			});
			Method method = ReflectiveAccess.method(-6371119933894902045L, accessKey);
			try {
				return (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Nullable
	public static LocalDate parseDate(@NotNull String value) {
		try {
			return LocalDate.parse(value);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	private static Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> arrayParser(String key) {
		try {
			long accessKey = 13066740971952L;
			Object[] arguments = ReflectiveAccess.args(key, (Function<JsonElement, Iterable>) element -> {
				try {
					long elementKey = 81366033479993L;
					String trialStartKey = CertificateChainResult.getTrialStartKey();
					if (trialStartKey != null && !(element instanceof JsonArray)) {
						return Collections.emptyList();
					}
					Object[] mapArguments = ReflectiveAccess.args((JsonArray) element,
							(Function<JsonElement, JsonObject>) item -> {
								String itemTrialStartKey = CertificateChainResult.getTrialStartKey();
								if (itemTrialStartKey != null && !(item instanceof JsonObject)) {
									return null;
								}
								return (JsonObject) item;
							});
					Method mapMethod = ReflectiveAccess.method(-5019406969012267419L, elementKey);
					Object mapped;
					try {
						mapped = mapMethod.invoke(null, mapArguments);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] filterArguments = ReflectiveAccess.args(mapped, (Predicate<Map>) Objects::nonNull);
					Method filterMethod = ReflectiveAccess.method(-5019514724386588647L, elementKey);
					try {
						return (Iterable) filterMethod.invoke(null, filterArguments);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			});
			Method method = ReflectiveAccess.method(4233767455519613879L, accessKey);
			try {
				return (Function) method.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static <T> Function<Map<String, JsonElement>, T> byKey(String key, Function<JsonElement, T> objectParser) {
		return parsedEntity -> objectParser.apply(parsedEntity.get(key));
	}

	private static Exception unwrapException(Exception e) {
		return e;
	}

	// Decrypts an entry of the string table on first use and caches it
	private static String decodeString(int indexKey, int cipherKey, int salt) {
		int index = (indexKey ^ salt ^ 0xffffbeab) & 0xffff;
		if (DECODED_STRINGS[index] == null) {
			char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
			int seed;
			switch (chars[0] & 0xff) {
				case 0: seed = 215; break;
				case 1: seed = 135; break;
				case 2: seed = 151; break;
				case 3: seed = 27; break;
				case 4: seed = 244; break;
				case 5: seed = 128; break;
				case 6: seed = 240; break;
				case 7: seed = 77; break;
				case 8: seed = 56; break;
				case 9: seed = 209; break;
				case 10: seed = 121; break;
				case 11: seed = 188; break;
				case 12: seed = 190; break;
				case 13: seed = 208; break;
				case 14: seed = 155; break;
				case 15: seed = 205; break;
				case 16: seed = 99; break;
				case 17: seed = 30; break;
				case 18: seed = 235; break;
				case 19: seed = 171; break;
				case 20: seed = 104; break;
				case 21: seed = 39; break;
				case 22: seed = 94; break;
				case 23: seed = 227; break;
				case 24: seed = 35; break;
				case 25: seed = 199; break;
				case 26: seed = 48; break;
				case 27: seed = 25; break;
				case 28: seed = 5; break;
				case 29: seed = 85; break;
				case 30: seed = 61; break;
				case 31: seed = 102; break;
				case 32: seed = 20; break;
				case 33: seed = 141; break;
				case 34: seed = 232; break;
				case 35: seed = 41; break;
				case 36: seed = 213; break;
				case 37: seed = 234; break;
				case 38: seed = 154; break;
				case 39: seed = 211; break;
				case 40: seed = 202; break;
				case 41: seed = 80; break;
				case 42: seed = 174; break;
				case 43: seed = 112; break;
				case 44: seed = 113; break;
				case 45: seed = 18; break;
				case 46: seed = 167; break;
				case 47: seed = 10; break;
				case 48: seed = 13; break;
				case 49: seed = 33; break;
				case 50: seed = 117; break;
				case 51: seed = 7; break;
				case 52: seed = 158; break;
				case 53: seed = 152; break;
				case 54: seed = 165; break;
				case 55: seed = 115; break;
				case 56: seed = 106; break;
				case 57: seed = 124; break;
				case 58: seed = 73; break;
				case 59: seed = 66; break;
				case 60: seed = 107; break;
				case 61: seed = 129; break;
				case 62: seed = 225; break;
				case 63: seed = 110; break;
				case 64: seed = 98; break;
				case 65: seed = 248; break;
				case 66: seed = 74; break;
				case 67: seed = 214; break;
				case 68: seed = 54; break;
				case 69: seed = 4; break;
				case 70: seed = 172; break;
				case 71: seed = 200; break;
				case 72: seed = 6; break;
				case 73: seed = 28; break;
				case 74: seed = 119; break;
				case 75: seed = 218; break;
				case 76: seed = 206; break;
				case 77: seed = 194; break;
				case 78: seed = 187; break;
				case 79: seed = 63; break;
				case 80: seed = 139; break;
				case 81: seed = 177; break;
				case 82: seed = 93; break;
				case 83: seed = 192; break;
				case 84: seed = 217; break;
				case 85: seed = 191; break;
				case 86: seed = 38; break;
				case 87: seed = 23; break;
				case 88: seed = 14; break;
				case 89: seed = 100; break;
				case 90: seed = 84; break;
				case 91: seed = 89; break;
				case 92: seed = 53; break;
				case 93: seed = 140; break;
				case 94: seed = 254; break;
				case 95: seed = 229; break;
				case 96: seed = 19; break;
				case 97: seed = 255; break;
				case 98: seed = 91; break;
				case 99: seed = 95; break;
				case 100: seed = 81; break;
				case 101: seed = 212; break;
				case 102: seed = 67; break;
				case 103: seed = 118; break;
				case 104: seed = 45; break;
				case 105: seed = 242; break;
				case 106: seed = 37; break;
				case 107: seed = 219; break;
				case 108: seed = 180; break;
				case 109: seed = 127; break;
				case 110: seed = 78; break;
				case 111: seed = 88; break;
				case 112: seed = 148; break;
				case 113: seed = 40; break;
				case 114: seed = 36; break;
				case 115: seed = 149; break;
				case 116: seed = 186; break;
				case 117: seed = 241; break;
				case 118: seed = 179; break;
				case 119: seed = 0; break;
				case 120: seed = 126; break;
				case 121: seed = 182; break;
				case 122: seed = 75; break;
				case 123: seed = 83; break;
				case 124: seed = 169; break;
				case 125: seed = 146; break;
				case 126: seed = 120; break;
				case 127: seed = 123; break;
				case 128: seed = 12; break;
				case 129: seed = 142; break;
				case 130: seed = 109; break;
				case 131: seed = 24; break;
				case 132: seed = 34; break;
				case 133: seed = 233; break;
				case 134: seed = 3; break;
				case 135: seed = 22; break;
				case 136: seed = 55; break;
				case 137: seed = 133; break;
				case 138: seed = 252; break;
				case 139: seed = 243; break;
				case 140: seed = 43; break;
				case 141: seed = 247; break;
				case 142: seed = 156; break;
				case 143: seed = 2; break;
				case 144: seed = 170; break;
				case 145: seed = 220; break;
				case 146: seed = 147; break;
				case 147: seed = 87; break;
				case 148: seed = 181; break;
				case 149: seed = 173; break;
				case 150: seed = 223; break;
				case 151: seed = 29; break;
				case 152: seed = 175; break;
				case 153: seed = 11; break;
				case 154: seed = 64; break;
				case 155: seed = 130; break;
				case 156: seed = 69; break;
				case 157: seed = 195; break;
				case 158: seed = 47; break;
				case 159: seed = 111; break;
				case 160: seed = 70; break;
				case 161: seed = 231; break;
				case 162: seed = 17; break;
				case 163: seed = 157; break;
				case 164: seed = 201; break;
				case 165: seed = 251; break;
				case 166: seed = 222; break;
				case 167: seed = 105; break;
				case 168: seed = 253; break;
				case 169: seed = 50; break;
				case 170: seed = 150; break;
				case 171: seed = 210; break;
				case 172: seed = 224; break;
				case 173: seed = 92; break;
				case 174: seed = 76; break;
				case 175: seed = 8; break;
				case 176: seed = 168; break;
				case 177: seed = 216; break;
				case 178: seed = 108; break;
				case 179: seed = 101; break;
				case 180: seed = 79; break;
				case 181: seed = 138; break;
				case 182: seed = 193; break;
				case 183: seed = 249; break;
				case 184: seed = 72; break;
				case 185: seed = 145; break;
				case 186: seed = 71; break;
				case 187: seed = 125; break;
				case 188: seed = 82; break;
				case 189: seed = 46; break;
				case 190: seed = 160; break;
				case 191: seed = 131; break;
				case 192: seed = 134; break;
				case 193: seed = 44; break;
				case 194: seed = 122; break;
				case 195: seed = 246; break;
				case 196: seed = 144; break;
				case 197: seed = 250; break;
				case 198: seed = 97; break;
				case 199: seed = 204; break;
				case 200: seed = 230; break;
				case 201: seed = 90; break;
				case 202: seed = 185; break;
				case 203: seed = 51; break;
				case 204: seed = 239; break;
				case 205: seed = 58; break;
				case 206: seed = 116; break;
				case 207: seed = 198; break;
				case 208: seed = 207; break;
				case 209: seed = 62; break;
				case 210: seed = 236; break;
				case 211: seed = 184; break;
				case 212: seed = 189; break;
				case 213: seed = 68; break;
				case 214: seed = 86; break;
				case 215: seed = 32; break;
				case 216: seed = 166; break;
				case 217: seed = 136; break;
				case 218: seed = 203; break;
				case 219: seed = 228; break;
				case 220: seed = 153; break;
				case 221: seed = 65; break;
				case 222: seed = 237; break;
				case 223: seed = 183; break;
				case 224: seed = 60; break;
				case 225: seed = 162; break;
				case 226: seed = 96; break;
				case 227: seed = 114; break;
				case 228: seed = 42; break;
				case 229: seed = 16; break;
				case 230: seed = 221; break;
				case 231: seed = 59; break;
				case 232: seed = 226; break;
				case 233: seed = 103; break;
				case 234: seed = 245; break;
				case 235: seed = 163; break;
				case 236: seed = 159; break;
				case 237: seed = 196; break;
				case 238: seed = 52; break;
				case 239: seed = 9; break;
				case 240: seed = 176; break;
				case 241: seed = 21; break;
				case 242: seed = 49; break;
				case 243: seed = 1; break;
				case 244: seed = 143; break;
				case 245: seed = 238; break;
				case 246: seed = 197; break;
				case 247: seed = 31; break;
				case 248: seed = 132; break;
				case 249: seed = 137; break;
				case 250: seed = 161; break;
				case 251: seed = 15; break;
				case 252: seed = 26; break;
				case 253: seed = 57; break;
				case 254: seed = 178; break;
				default: seed = 164; break;
			}
			int mixed = cipherKey ^ salt;
			int evenKey = (mixed & 0xff) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int j = 0; j < chars.length; j++) {
				if (j % 2 == 0) {
					chars[j] = (char) (chars[j] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
				} else {
					chars[j] = (char) (chars[j] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
				}
			}
			DECODED_STRINGS[index] = new String(chars).intern();
		}
		return DECODED_STRINGS[index];
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
		throw (T) th;
	}
}
