package com.intellij.ide.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.intellij.ide.remote.CancelledException;
import com.intellij.license.core.LicenseBase;
import com.jetbrains.codeWithMe.model.ModelReflection;
import org.jetbrains.annotations.NotNull;

public final class LicenseInfo extends LicenseBase implements DocumentRef {
	private final @NotNull String productCode;
	private final @NotNull String userName;
	private final @NotNull Date expiryDate;
	private final @NotNull Date startDate;
	private final ExecutionHandle token;

	public LicenseInfo(@NotNull final String productCode,
	                   @NotNull final String userName,
	                   final @NotNull long schemeVersion,
	                   @NotNull final Date startDate,
	                   final Date expiryDate) throws CancelledException {
		super();
		final long handleKey = schemeVersion ^ 0x151d5bec8a06L;
		final long visitKey = schemeVersion ^ 0x5c12b0f372c8L;
		final long failureKey = schemeVersion ^ 0x6dce04031627L;
		final long decodeKey = schemeVersion ^ 0x2af5bb75c257L;
		final long codeKey = schemeVersion ^ 0x1be24075706fL;
		final long cipherKey = schemeVersion ^ 0x27eebe434946L;
		final long keyTextKey = schemeVersion ^ 0x7ecd6d79119bL;
		final long verifyKey = schemeVersion ^ 0x4fd68d77e656L;
		final boolean checksEnabled = LicenseFlags.checksEnabled();
		try {
			this.productCode = productCode;
			this.userName = userName;
			this.startDate = startDate;
			this.expiryDate = expiryDate;
			// calls below are resolved at run time from encoded ids
			final Object[] seedArgs = ModelReflection.noArgs();
			final Method seedMethod = ModelReflection.method(-5490498950748069283L, schemeVersion);
			final long seed;
			try {
				seed = (Long) seedMethod.invoke(null, seedArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Random rnd = new Random(seed);
			final Object[] coinArgs = ModelReflection.noArgs();
			final Method coinMethod = ModelReflection.method(-5673828154020072570L, schemeVersion);
			final boolean inter;
			try {
				inter = (Boolean) coinMethod.invoke(rnd, coinArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			boolean rejected = inter;
			if (schemeVersion > 0L && checksEnabled && rejected) {
				final Object[] factoryArgs = ModelReflection.args(null, new Class[]{},
						ModelReflection.field(-5673738071499896028L, schemeVersion).get(null));
				final Method factoryMethod = ModelReflection.method(-5717134866573873283L, schemeVersion);
				final Object factory;
				try {
					factory = factoryMethod.invoke(null, factoryArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				final Function<?, ?> function = (Function<?, ?>) factory;
				final Object[] applyArgs = ModelReflection.args(productCode);
				final Method applyMethod = ModelReflection.method(-5509578623277485686L, schemeVersion);
				final Object converted;
				try {
					converted = applyMethod.invoke(function, applyArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				final ExecutionHandle convertedHandle = new ExecutionHandle(handleKey, converted);
				final Object[] visitArgs = ModelReflection.args(new LicenseChecker(), visitKey);
				final Method visitMethod = ModelReflection.method(-5542533804393417127L, schemeVersion);
				final Object visited;
				try {
					visited = visitMethod.invoke(convertedHandle, visitArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				rejected = Boolean.TRUE.equals(visited);
			}
			if (rejected) {
				throw new CancelledException(failureKey, "");
			}
			final ExecutionHandle handle = new ExecutionHandle(handleKey, productCode);
			Object checked;
			final Object[] checkArgs = ModelReflection.args(new LicenseChecker(), visitKey);
			final Method checkMethod = ModelReflection.method(-5542533804393417127L, schemeVersion);
			try {
				checked = checkMethod.invoke(handle, checkArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			if (checksEnabled) {
				if (checked != Boolean.TRUE) {
					throw new CancelledException(failureKey, "");
				}
				final Object[] versionArgs = ModelReflection.args(new LicenseVersion(), visitKey);
				final Method versionMethod = ModelReflection.method(-5542533804393417127L, schemeVersion);
				try {
					checked = versionMethod.invoke(handle, versionArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			final Object[] decodeArgs = ModelReflection.args(String.valueOf(checked), decodeKey);
			final Method decodeMethod = ModelReflection.method(-5675354149760969557L, schemeVersion);
			final Object decoded;
			try {
				decoded = decodeMethod.invoke(null, decodeArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] codeArgs = ModelReflection.args(decoded, codeKey);
			final Method codeMethod = ModelReflection.method(-5675281527122083787L, schemeVersion);
			final char code;
			try {
				code = (Character) codeMethod.invoke(null, codeArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int pending = "".charAt(0);
			if (schemeVersion >= 0L && checksEnabled) {
				if (pending != code) {
					// any other license type must carry a signed payload
					final int expected = "".charAt(0);
					if (expected != code) {
						throw new CancelledException(failureKey, "");
					}
					final Object[] requestArgs = ModelReflection.args(new EmptyRequest(), visitKey);
					final Method requestMethod = ModelReflection.method(-5542533804393417127L, schemeVersion);
					final Object requested;
					try {
						requested = requestMethod.invoke(handle, requestArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					if (!Boolean.TRUE.equals(requested)) {
						throw new CancelledException(failureKey, "");
					}
					final Object[] seatsArgs = ModelReflection.args(new LicenseSeats(), visitKey);
					final Method seatsMethod = ModelReflection.method(-5542533804393417127L, schemeVersion);
					final Object payload;
					try {
						payload = seatsMethod.invoke(handle, seatsArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					final String text = String.valueOf(payload);
					if (!text.startsWith(decodeString(1660919040 + 23054, 1660919040 + 4954, (int) schemeVersion))) {
						throw new CancelledException(failureKey, "");
					}
					final String header = decodeString(1660919040 + 23055, -1660919040 - 17974, (int) schemeVersion);
					final int end = text.indexOf(':', header.length());
					if (end <= header.length()) {
						throw new CancelledException(failureKey, "");
					}
					final Object[] decoderArgs = ModelReflection.noArgs();
					final Method decoderMethod = ModelReflection.method(-5675184792022972299L, schemeVersion);
					final Object decoder;
					try {
						decoder = decoderMethod.invoke(null, decoderArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					final Object[] bytesArgs = ModelReflection.args(text.substring(header.length(), end)
							.getBytes(StandardCharsets.UTF_8));
					final Method bytesMethod = ModelReflection.method(-5494187826180230935L, schemeVersion);
					final byte[] signature;
					try {
						signature = (byte[]) bytesMethod.invoke(decoder, bytesArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					final LicenseCipher cipher = new LicenseCipher(cipherKey, this, signature);
					final Object[] keyTextArgs = ModelReflection.args(keyTextKey);
					final Method keyTextMethod = ModelReflection.method(-5675105712819028602L, schemeVersion);
					final String keyText;
					try {
						keyText = (String) keyTextMethod.invoke(null, keyTextArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					final Object[] verifyArgs = ModelReflection.args(verifyKey, cipher,
							keyText.getBytes(StandardCharsets.UTF_8));
					final Method verifyMethod = ModelReflection.method(-5675596540554260994L, schemeVersion);
					final boolean decryptionSuccessful;
					try {
						decryptionSuccessful = (Boolean) verifyMethod.invoke(null, verifyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					if (!decryptionSuccessful) {
						throw new CancelledException(failureKey, "");
					}
				}
				pending = inter ? 1 : 0;
			}
			final boolean recheck = checksEnabled && schemeVersion != 0L;
			if (!recheck || pending == 0) {
				if (recheck) {
					final Object[] factoryArgs = ModelReflection.args(null, new Class[]{},
							ModelReflection.field(-5673738071499896028L, schemeVersion).get(null));
					final Method factoryMethod = ModelReflection.method(-5717134866573873283L, schemeVersion);
					final Object factory;
					try {
						factory = factoryMethod.invoke(null, factoryArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					final Function<?, ?> function = (Function<?, ?>) factory;
					final Object[] applyArgs = ModelReflection.args(productCode);
					final Method applyMethod = ModelReflection.method(-5509578623277485686L, schemeVersion);
					final Object converted;
					try {
						converted = applyMethod.invoke(function, applyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					final ExecutionHandle convertedHandle = new ExecutionHandle(handleKey, converted);
					final Object[] visitArgs = ModelReflection.args(new LicenseChecker(), visitKey);
					final Method visitMethod = ModelReflection.method(-5542533804393417127L, schemeVersion);
					final Object visited;
					try {
						visited = visitMethod.invoke(convertedHandle, visitArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					pending = Boolean.TRUE.equals(visited) ? 1 : 0;
				}
				if (pending != 0) {
					throw new CancelledException(failureKey, "");
				}
			}
			this.token = handle;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public @NotNull String getProductCode(final long decryptionNM) {
		try {
			final String productCode = (String) ModelReflection.field(8868912354172279811L, decryptionNM).get(this);
			if (decryptionNM > 0L && productCode == null) {
				final Object[] args = ModelReflection.args(3);
				final Method method = ModelReflection.method(8869120323389784080L, decryptionNM);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			return productCode;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public @NotNull ExecutionHandle getToken(final long decryptionNM) {
		try {
			final ExecutionHandle token = (ExecutionHandle) ModelReflection.field(-1337749141137451753L, decryptionNM).get(this);
			if (decryptionNM > 0L && token == null) {
				final Object[] args = ModelReflection.args(4);
				final Method method = ModelReflection.method(-1338346081743006104L, decryptionNM);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			return token;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public @NotNull String getUserName(final long decryptionNM) {
		try {
			final String userName = (String) ModelReflection.field(2278314508594472089L, decryptionNM).get(this);
			if (decryptionNM >= 0L && userName == null) {
				final Object[] args = ModelReflection.args(5);
				final Method method = ModelReflection.method(2278338231390102683L, decryptionNM);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			return userName;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public @NotNull Date getStartDate(final long decryptionNM) {
		try {
			final Date startDate = (Date) ModelReflection.field(-8278828202313684929L, decryptionNM).get(this);
			if (decryptionNM > 0L && startDate == null) {
				final Object[] args = ModelReflection.args(6);
				final Method method = ModelReflection.method(-8279574921222261220L, decryptionNM);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			return startDate;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isValid(final long schemeVersion) {
		try {
			final Object[] args = ModelReflection.args(true, schemeVersion ^ 0x454fca8d2951L);
			final Method method = ModelReflection.method(836450943960135607L, schemeVersion);
			try {
				return (Boolean) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean verify(final boolean enableLicense, final long schemeVersion) {
		try {
			final long nameKey = schemeVersion ^ 0xba354a33d54L;
			final long requestKey = schemeVersion ^ 0x5554c10b09d1L;
			final long visitKey = schemeVersion ^ 0x399bba15e13cL;
			final boolean flag = LicenseFlags.passThrough();
			final Object licenseServer = ModelReflection.field(2506290874600053424L, schemeVersion).get(this);
			final Object[] nameArgs = ModelReflection.args(nameKey);
			final Method nameMethod = ModelReflection.method(2506464041917194647L, schemeVersion);
			final String name;
			try {
				name = (String) nameMethod.invoke(this, nameArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] requestArgs = ModelReflection.args(new LicenseRequest(name, requestKey,
					(Date) ModelReflection.field(2506526741940062188L, schemeVersion).get(this),
					(Date) ModelReflection.field(2507178054251889156L, schemeVersion).get(this), enableLicense), visitKey);
			final Method requestMethod = ModelReflection.method(2369055409415628205L, schemeVersion);
			final Object response;
			try {
				response = requestMethod.invoke(licenseServer, requestArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			boolean verification = Boolean.TRUE.equals(response);
			if (!flag) {
				verification = !verification;
			}
			return verification;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public Date getExpiryDate(final long decryptionNM) {
		try {
			final long nameKey = decryptionNM ^ 0x76fc8d8f281cL;
			final long queryKey = decryptionNM ^ 0x3ff6bc430d1cL;
			final long visitKey = decryptionNM ^ 0x44c46339f474L;
			final Object handle = ModelReflection.field(3999301035947118584L, decryptionNM).get(this);
			final Object[] nameArgs = ModelReflection.args(nameKey);
			final Method nameMethod = ModelReflection.method(3999410444206847199L, decryptionNM);
			final String name;
			try {
				name = (String) nameMethod.invoke(this, nameArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] queryArgs = ModelReflection.args(new ExpiryQuery(queryKey, name), visitKey);
			final Method queryMethod = ModelReflection.method(3866601998396928229L, decryptionNM);
			final Object result;
			try {
				result = queryMethod.invoke(handle, queryArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (Date) result;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public String getDisplayName(final long schemeVersion) {
		try {
			final Object[] args = ModelReflection.args(schemeVersion ^ 0x6e5cf6f1c66aL);
			final Method method = ModelReflection.method(-1313775271099502164L, schemeVersion);
			try {
				return (String) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private char deriveChar(final long schemeVersion) {
		try {
			final long tokenKey = schemeVersion ^ 0x785be17846bbL;
			final long visitKey = schemeVersion ^ 0x3fbbb4d06820L;
			final long decodeKey = schemeVersion ^ 0x495cbf56d8bfL;
			final long codeKey = schemeVersion ^ 0xcfaf52e4de3L;
			final Object[] tokenArgs = ModelReflection.args(tokenKey);
			final Method tokenMethod = ModelReflection.method(-6083993494813240846L, schemeVersion);
			final Object token;
			try {
				token = tokenMethod.invoke(this, tokenArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] versionArgs = ModelReflection.args(new LicenseVersion(), visitKey);
			final Method versionMethod = ModelReflection.method(-6197914645116080975L, schemeVersion);
			final Object version;
			try {
				version = versionMethod.invoke(token, versionArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] decodeArgs = ModelReflection.args(String.valueOf(version), decodeKey);
			final Method decodeMethod = ModelReflection.method(-6064812880629969341L, schemeVersion);
			final Object decoded;
			try {
				decoded = decodeMethod.invoke(null, decodeArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] codeArgs = ModelReflection.args(codeKey, decoded);
			final Method codeMethod = ModelReflection.method(-6064373307911635247L, schemeVersion);
			try {
				return (Character) codeMethod.invoke(null, codeArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isPerpetual(final long schemeVersion) {
		try {
			final long typeKey = schemeVersion ^ 0x373acd026182L;
			final int flag = LicenseFlags.passThrough() ? 1 : 0;
			final Object[] args = ModelReflection.args(typeKey);
			final Method method = ModelReflection.method(-3867628587485072955L, schemeVersion);
			final char type;
			try {
				type = (Character) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int expected = flag;
			if (schemeVersion >= 0L) {
				if (expected != 0) {
					return (type & 1) != 0;
				}
				expected = 'E';
			}
			return type == expected;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isCommercial(final long schemeVersion) {
		try {
			final long typeKey = schemeVersion ^ 0x3c504a713c5fL;
			final int flag = LicenseFlags.checksEnabled() ? 1 : 0;
			final Object[] args = ModelReflection.args(typeKey);
			final Method method = ModelReflection.method(-7525964540006290408L, schemeVersion);
			final char type;
			try {
				type = (Character) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int expected = flag;
			if (schemeVersion >= 0L) {
				if (expected == 0) {
					return (type & 1) != 0;
				}
				expected = 'F';
			}
			return type == expected;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isAccepted(final long schemeVersion) {
		try {
			final long visitKey = schemeVersion ^ 0x7a7070b3b52dL;
			final Object handle = ModelReflection.field(8563983567698300577L, schemeVersion).get(this);
			final Object[] args = ModelReflection.args(new AcceptanceQuery(), visitKey);
			final Method method = ModelReflection.method(8426745884092002748L, schemeVersion);
			final Object result;
			try {
				result = method.invoke(handle, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return Boolean.TRUE.equals(result);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isPaid(final long schemeVersion) {
		try {
			final long typeKey = schemeVersion ^ 0x5b79dcf84038L;
			final int flag = LicenseFlags.checksEnabled() ? 1 : 0;
			final Object[] args = ModelReflection.args(typeKey);
			final Method method = ModelReflection.method(-1447625763913969537L, schemeVersion);
			final char type;
			try {
				type = (Character) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int expected = flag;
			if (schemeVersion > 0L) {
				if (expected == 0) {
					return (type & 1) != 0;
				}
				expected = 'P';
			}
			return type == expected;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isStudent(long schemeVersion) {
		try {
			final long typeKey = schemeVersion ^ 0x619f5cfeddd2L;
			final int flag = LicenseFlags.checksEnabled() ? 1 : 0;
			final Object[] args = ModelReflection.args(typeKey);
			final Method method = ModelReflection.method(8503705320083869077L, schemeVersion);
			final char type;
			try {
				type = (Character) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int expected = flag;
			if (schemeVersion >= 0L) {
				if (expected == 0) {
					return (type & 1) != 0;
				}
				expected = 'L';
			}
			return type == expected;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public boolean isOpenSource(final long schemeVersion) {
		try {
			final long typeKey = schemeVersion ^ 0xee801c3aee2L;
			final int flag = LicenseFlags.passThrough() ? 1 : 0;
			final Object[] args = ModelReflection.args(typeKey);
			final Method method = ModelReflection.method(374737306450378405L, schemeVersion);
			final char type;
			try {
				type = (Character) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int expected = flag;
			if (schemeVersion > 0L) {
				if (expected != 0) {
					return (type & 1) != 0;
				}
				expected = 'O';
			}
			return type == expected;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public int getSeats(final long schemeVersion) {
		return 0;
	}

	@Override
	public Date getDeadline(final long schemeVersion) {
		try {
			final long visitKey = schemeVersion ^ 0x5913e8be5871L;
			final long parseKey = schemeVersion ^ 0x565124116ff3L;
			final boolean isTrue = LicenseFlags.passThrough();
			final Object handle = ModelReflection.field(-7240307374085544963L, schemeVersion).get(this);
			final Object[] versionArgs = ModelReflection.args(new LicenseVersion(), visitKey);
			final Method versionMethod = ModelReflection.method(-7372968873655264032L, schemeVersion);
			final Object version;
			try {
				version = versionMethod.invoke(handle, versionArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			final Object[] parseArgs = ModelReflection.args(parseKey, String.valueOf(version));
			final Method parseMethod = ModelReflection.method(-7239944677673690104L, schemeVersion);
			final Date date;
			try {
				date = (Date) parseMethod.invoke(null, parseArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			if (isTrue) {
				return date;
			}
			return date != null ? date : new Date();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private static void fail(final int failCode) {
		final long seed = 43139068006542L;
		final boolean isTrue = LicenseFlags.passThrough();
		final String format;
		switch (failCode) {
			case 3:
			case 4:
			case 5:
			case 6:
				format = decodeString(416540460 - (char) -28370, 416540460 - (char) -23305, (int) seed);
				break;
			default:
				format = decodeString(416540460 - (char) -28371, 416540460 - (char) -18934, (int) seed);
				break;
		}
		final int length;
		if (isTrue) {
			length = failCode;
		} else {
			switch (failCode) {
				case 3:
				case 4:
				case 5:
				case 6:
					length = 2;
					break;
				default:
					length = 3;
					break;
			}
		}
		final Object[] params = new Object[length];
		if (!isTrue) {
			switch (failCode) {
				case 1:
					params[0] = decodeString(416540460 - (char) -28364, -416540460 - -(char) -9401, (int) seed);
					break;
				case 2:
					params[0] = decodeString(416540460 - (char) -28367, 416540460 - (char) -24968, (int) seed);
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					params[0] = decodeString(416540460 - (char) -28366, -416540460 - -(char) -9322, (int) seed);
					break;
				default:
					params[0] = decodeString(416540460 - (char) -28365, 416540460 - 31137, (int) seed);
					break;
			}
		}
		// each entry falls through to the next one while the flag is set
		switch (failCode) {
			default:
				params[1] = decodeString(416540460 - (char) -28361, -416540460 - -(char) -31708, (int) seed);
				if (!isTrue) {
					break;
				}
			case 3:
				params[1] = decodeString(416540460 - (char) -28360, -416540460 - -(char) -17374, (int) seed);
				if (!isTrue) {
					break;
				}
			case 4:
				params[1] = decodeString(416540460 - (char) -28363, 416540460 - (char) -27359, (int) seed);
				if (!isTrue) {
					break;
				}
			case 5:
				params[1] = decodeString(416540460 - (char) -28362, 416540460 - (char) -27086, (int) seed);
				if (!isTrue) {
					break;
				}
			case 6:
				params[1] = decodeString(416540460 - (char) -28357, -416540460 - -28118, (int) seed);
				break;
		}
		switch (failCode) {
			case 3:
			case 4:
			case 5:
			case 6:
				break;
			default:
				params[2] = decodeString(416540460 - (char) -28356, -416540460 - -(char) -6406, (int) seed);
				break;
		}
		final String reason = String.format(format, params);
		final RuntimeException result;
		switch (failCode) {
			case 3:
			case 4:
			case 5:
			case 6:
				result = new IllegalStateException(reason);
				break;
			default:
				result = new IllegalArgumentException(reason);
				break;
		}
		throw result;
	}

	private static final String[] decodedStrings;
	private static final String[] encodedStrings;

	// Decodes an entry of the string table once and caches it.
	private static String decodeString(final int t, final int x, final int key) {
		final int index = (t ^ key ^ 0x4573) & 0xFFFF;
		if (decodedStrings[index] == null) {
			final char[] string = encodedStrings[index].toCharArray();
			final int base;
			switch (string[0] & 0xFF) {
				case 0: base = 244; break;
				case 1: base = 18; break;
				case 2: base = 216; break;
				case 3: base = 133; break;
				case 4: base = 228; break;
				case 5: base = 158; break;
				case 6: base = 131; break;
				case 7: base = 25; break;
				case 8: base = 128; break;
				case 9: base = 125; break;
				case 10: base = 105; break;
				case 11: base = 16; break;
				case 12: base = 17; break;
				case 13: base = 186; break;
				case 14: base = 190; break;
				case 15: base = 156; break;
				case 16: base = 114; break;
				case 17: base = 2; break;
				case 18: base = 85; break;
				case 19: base = 116; break;
				case 20: base = 255; break;
				case 21: base = 181; break;
				case 22: base = 238; break;
				case 23: base = 183; break;
				case 24: base = 146; break;
				case 25: base = 152; break;
				case 26: base = 103; break;
				case 27: base = 29; break;
				case 28: base = 26; break;
				case 29: base = 249; break;
				case 30: base = 48; break;
				case 31: base = 139; break;
				case 32: base = 117; break;
				case 33: base = 240; break;
				case 34: base = 15; break;
				case 35: base = 101; break;
				case 36: base = 122; break;
				case 37: base = 6; break;
				case 38: base = 109; break;
				case 39: base = 166; break;
				case 40: base = 246; break;
				case 41: base = 53; break;
				case 42: base = 195; break;
				case 43: base = 207; break;
				case 44: base = 88; break;
				case 45: base = 78; break;
				case 46: base = 58; break;
				case 47: base = 44; break;
				case 48: base = 223; break;
				case 49: base = 123; break;
				case 50: base = 157; break;
				case 51: base = 185; break;
				case 52: base = 248; break;
				case 53: base = 191; break;
				case 54: base = 46; break;
				case 55: base = 140; break;
				case 56: base = 118; break;
				case 57: base = 9; break;
				case 58: base = 52; break;
				case 59: base = 27; break;
				case 60: base = 230; break;
				case 61: base = 100; break;
				case 62: base = 126; break;
				case 63: base = 45; break;
				case 64: base = 218; break;
				case 65: base = 162; break;
				case 66: base = 205; break;
				case 67: base = 20; break;
				case 68: base = 74; break;
				case 69: base = 14; break;
				case 70: base = 242; break;
				case 71: base = 208; break;
				case 72: base = 220; break;
				case 73: base = 23; break;
				case 74: base = 231; break;
				case 75: base = 54; break;
				case 76: base = 63; break;
				case 77: base = 135; break;
				case 78: base = 176; break;
				case 79: base = 82; break;
				case 80: base = 35; break;
				case 81: base = 41; break;
				case 82: base = 13; break;
				case 83: base = 43; break;
				case 84: base = 70; break;
				case 85: base = 147; break;
				case 86: base = 243; break;
				case 87: base = 87; break;
				case 88: base = 98; break;
				case 89: base = 149; break;
				case 90: base = 225; break;
				case 91: base = 22; break;
				case 92: base = 202; break;
				case 93: base = 119; break;
				case 94: base = 96; break;
				case 95: base = 204; break;
				case 96: base = 36; break;
				case 97: base = 65; break;
				case 98: base = 108; break;
				case 99: base = 194; break;
				case 100: base = 138; break;
				case 101: base = 177; break;
				case 102: base = 42; break;
				case 103: base = 94; break;
				case 104: base = 40; break;
				case 105: base = 60; break;
				case 106: base = 179; break;
				case 107: base = 171; break;
				case 108: base = 219; break;
				case 109: base = 56; break;
				case 110: base = 69; break;
				case 111: base = 211; break;
				case 112: base = 142; break;
				case 113: base = 235; break;
				case 114: base = 4; break;
				case 115: base = 222; break;
				case 116: base = 106; break;
				case 117: base = 90; break;
				case 118: base = 8; break;
				case 119: base = 237; break;
				case 120: base = 33; break;
				case 121: base = 189; break;
				case 122: base = 0; break;
				case 123: base = 21; break;
				case 124: base = 155; break;
				case 125: base = 86; break;
				case 126: base = 73; break;
				case 127: base = 173; break;
				case 128: base = 1; break;
				case 129: base = 5; break;
				case 130: base = 178; break;
				case 131: base = 165; break;
				case 132: base = 182; break;
				case 133: base = 80; break;
				case 134: base = 102; break;
				case 135: base = 93; break;
				case 136: base = 107; break;
				case 137: base = 92; break;
				case 138: base = 124; break;
				case 139: base = 99; break;
				case 140: base = 160; break;
				case 141: base = 241; break;
				case 142: base = 72; break;
				case 143: base = 192; break;
				case 144: base = 247; break;
				case 145: base = 89; break;
				case 146: base = 188; break;
				case 147: base = 206; break;
				case 148: base = 68; break;
				case 149: base = 24; break;
				case 150: base = 150; break;
				case 151: base = 129; break;
				case 152: base = 201; break;
				case 153: base = 148; break;
				case 154: base = 127; break;
				case 155: base = 168; break;
				case 156: base = 115; break;
				case 157: base = 196; break;
				case 158: base = 141; break;
				case 159: base = 229; break;
				case 160: base = 180; break;
				case 161: base = 210; break;
				case 162: base = 104; break;
				case 163: base = 84; break;
				case 164: base = 199; break;
				case 165: base = 95; break;
				case 166: base = 175; break;
				case 167: base = 81; break;
				case 168: base = 143; break;
				case 169: base = 79; break;
				case 170: base = 159; break;
				case 171: base = 233; break;
				case 172: base = 67; break;
				case 173: base = 137; break;
				case 174: base = 75; break;
				case 175: base = 184; break;
				case 176: base = 200; break;
				case 177: base = 39; break;
				case 178: base = 47; break;
				case 179: base = 145; break;
				case 180: base = 19; break;
				case 181: base = 12; break;
				case 182: base = 3; break;
				case 183: base = 167; break;
				case 184: base = 11; break;
				case 185: base = 144; break;
				case 186: base = 51; break;
				case 187: base = 121; break;
				case 188: base = 130; break;
				case 189: base = 154; break;
				case 190: base = 209; break;
				case 191: base = 224; break;
				case 192: base = 251; break;
				case 193: base = 164; break;
				case 194: base = 215; break;
				case 195: base = 212; break;
				case 196: base = 252; break;
				case 197: base = 221; break;
				case 198: base = 213; break;
				case 199: base = 245; break;
				case 200: base = 10; break;
				case 201: base = 111; break;
				case 202: base = 76; break;
				case 203: base = 254; break;
				case 204: base = 217; break;
				case 205: base = 232; break;
				case 206: base = 120; break;
				case 207: base = 113; break;
				case 208: base = 163; break;
				case 209: base = 226; break;
				case 210: base = 64; break;
				case 211: base = 151; break;
				case 212: base = 136; break;
				case 213: base = 55; break;
				case 214: base = 61; break;
				case 215: base = 187; break;
				case 216: base = 234; break;
				case 217: base = 50; break;
				case 218: base = 198; break;
				case 219: base = 31; break;
				case 220: base = 34; break;
				case 221: base = 239; break;
				case 222: base = 59; break;
				case 223: base = 153; break;
				case 224: base = 170; break;
				case 225: base = 203; break;
				case 226: base = 197; break;
				case 227: base = 83; break;
				case 228: base = 57; break;
				case 229: base = 91; break;
				case 230: base = 227; break;
				case 231: base = 132; break;
				case 232: base = 236; break;
				case 233: base = 112; break;
				case 234: base = 71; break;
				case 235: base = 250; break;
				case 236: base = 32; break;
				case 237: base = 214; break;
				case 238: base = 37; break;
				case 239: base = 253; break;
				case 240: base = 172; break;
				case 241: base = 110; break;
				case 242: base = 174; break;
				case 243: base = 169; break;
				case 244: base = 7; break;
				case 245: base = 28; break;
				case 246: base = 161; break;
				case 247: base = 97; break;
				case 248: base = 38; break;
				case 249: base = 62; break;
				case 250: base = 30; break;
				case 251: base = 49; break;
				case 252: base = 193; break;
				case 253: base = 77; break;
				case 254: base = 66; break;
				default: base = 134; break;
			}
			final int mixed = x ^ key;
			int firstDecrement = (mixed & 0xFF) - base;
			if (firstDecrement < 0)
				firstDecrement += 256;
			int secondDecrement = ((mixed & 0xFFFF) >>> 8) - base;
			if (secondDecrement < 0)
				secondDecrement += 256;
			for (int i = 0; i < string.length; i++) {
				if (i % 2 == 0) {
					string[i] = (char) (string[i] ^ firstDecrement);
					firstDecrement = ((firstDecrement >>> 3 | firstDecrement << 5) ^ string[i]) & 0xFF;
				} else {
					string[i] = (char) (string[i] ^ secondDecrement);
					secondDecrement = ((secondDecrement >>> 3 | secondDecrement << 5) ^ string[i]) & 0xFF;
				}
			}
			decodedStrings[index] = new String(string).intern();
		}
		return decodedStrings[index];
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Unpacks the string table from two packed blocks of length-prefixed segments.
	static {
		final String[] table = new String[14];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char segmentLength = '\u0006';
		int position = -1;
		int key = 99;
		boolean secondPart = false;
		while (true) {
			position++;
			final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
			int index = 0;
			do {
				final int mask;
				switch (index % 7) {
					case 0:
						mask = 43;
						break;
					case 1:
						mask = 108;
						break;
					case 2:
						mask = 95;
						break;
					case 3:
						mask = 113;
						break;
					case 4:
						mask = 5;
						break;
					case 5:
						mask = 126;
						break;
					default:
						mask = 14;
						break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			table[count++] = new String(chars).intern();
			if ((position += segmentLength) < packedLength) {
				segmentLength = packed.charAt(position);
				continue;
			}
			if (secondPart) {
				break;
			}
			packed = "";
			packedLength = "".length();
			segmentLength = '\u0015';
			position = -1;
			key = 106;
			secondPart = true;
		}
		encodedStrings = table;
		decodedStrings = new String[14];
	}
}
