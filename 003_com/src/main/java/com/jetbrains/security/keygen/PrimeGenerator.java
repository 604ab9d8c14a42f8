/*
 * Runs a repeated randomized test on a BigInteger candidate and returns a KeyPair built by a
 * reflected factory to report the outcome. Every arithmetic step and constant is reached through
 * ModelReflection by numeric id plus the caller's key. generatePrime first checks its inputs and
 * settles some candidates early. It then derives a fixed pair of values and an exponent from the
 * candidate once, and for up to rounds iterations draws a sample from the caller's SecureRandom
 * and runs a chain of modular steps on it. Message text comes from decodeString, which decrypts
 * entries of the table built by the static initializer and caches them in decodedStrings. Which
 * branches run depends on the sign of key and on whether KeyPair.services() returns null.
 */
package com.jetbrains.security.keygen;

import com.intellij.ide.remote.AbstractRemoteService;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Holds only static members; nothing here needs an instance.
 */
public abstract class PrimeGenerator {

	// Members and constants are reached through ModelReflection by numeric id and key.
	public static KeyPair generatePrime(BigInteger candidate, long key, SecureRandom random, int rounds) throws Throwable {
		// Two call-site keys are derived from the caller's key by XOR: validateKey goes to the
		// validation call and randomKey to the sampling call. Changing either constant changes
		// what those callees receive.
		long validateKey = key ^ 0x7dbd9f18ee06L;
		long randomKey = key ^ 0x14defc942bc6L;
		// Read once and reused. Every later branch tests this same array for null, so the value
		// returned at entry fixes the path for the whole call.
		AbstractRemoteService[] services = KeyPair.services();

		try {
			// The label passed along is decoded with (int) key. decodeString uses only the low 16
			// bits of that int, so keys that differ only in higher bits decode the same entry.
			Object[] validateArgs = ModelReflection.args(candidate, validateKey, decodeString(-1473226800 - 19871, -1473226800 - 11396, (int) key));
			Method validateMethod = ModelReflection.method(6630762826322148634L, key);
			try {
				validateMethod.invoke(null, validateArgs);
			} catch (InvocationTargetException e) {
				// Rethrowing the target exception lets callers see the invoked method's own
				// exception, such as an IllegalArgumentException from validation, instead of the
				// reflection wrapper. Every invoke below repeats this pattern.
				throw e.getTargetException();
			}
			// The null check on random runs after validation, so an invalid candidate is reported
			// before a missing random source.
			if (random == null) {
				throw new IllegalArgumentException(decodeString(-1473226800 - 19872, 1473226800 + 16991, (int) key));
			}
		} catch (IllegalArgumentException e) {
			// unwrap returns its argument unchanged, so this just rethrows the same exception.
			throw unwrap(e);
		}

		int check;
		tested:
		{
			measured:
			{
				try {
					check = rounds;
					int limit = 1;
					// With a positive key and null services, rounds below 1 are rejected. check is
					// then replaced by an integer computed from the candidate, and limit becomes
					// 2. On the other path check stays equal to rounds and is compared with 1, so
					// rounds == 1 returns at once.
					if (key > 0L && services == null) {
						if (check < limit) {
							throw new IllegalArgumentException(decodeString(-1473226800 - 19869, -1473226800 - 3043, (int) key));
						}
						Object[] lengthArgs = ModelReflection.emptyArgs();
						Method lengthMethod = ModelReflection.method(6507703386830130139L, key);
						try {
							check = (Integer) lengthMethod.invoke(candidate, lengthArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (services != null) {
							break measured;
						}
						limit = 2;
					}
					// A match returns the same no-argument factory result that the sampling loop
					// returns once every round has passed.
					if (check == limit) {
						Object[] emptyArgs = ModelReflection.emptyArgs();
						Method resultMethod = ModelReflection.method(6630780302301254544L, key);
						try {
							return (KeyPair) resultMethod.invoke(null, emptyArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					// On the positive-key path the reflected call gets a single 0 argument. Its
					// Boolean result on the candidate is mapped to 1 or 0 in check.
					Object[] bitArgs = services;
					if (key > 0L) {
						if (bitArgs != null) {
							break tested;
						}
						bitArgs = ModelReflection.args(0);
					}
					Method bitMethod = ModelReflection.method(6508054762988937812L, key);
					try {
						check = ((Boolean) bitMethod.invoke(candidate, bitArgs)).booleanValue() ? 1 : 0;
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (IllegalArgumentException e) {
					throw unwrap(e);
				}
			}
			try {
				// A false result (check 0) ends the call with the value factory applied to a
				// static field, and no sampling is done.
				if (check == 0) {
					Object[] valueArgs = ModelReflection.args(ModelReflection.field(6630895622520337759L, key).get(null));
					Method valueMethod = ModelReflection.method(6630940512823634020L, key);
					try {
						return (KeyPair) valueMethod.invoke(null, valueArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			} catch (IllegalArgumentException e) {
				throw unwrap(e);
			}
		}

		// From here the candidate serves as the modulus for every reduction and powering step
		// below.
		BigInteger modulus = candidate;
		// lower and upper come from the same method (id ...677) on the candidate, each with a
		// different static field. They are computed once and reused in every round.
		Object[] lowerArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
		Method lowerMethod = ModelReflection.method(6722489741334613677L, key);
		BigInteger lower;
		try {
			lower = (BigInteger) lowerMethod.invoke(candidate, lowerArgs);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
		Object[] upperArgs = ModelReflection.args(ModelReflection.field(6630895622520337759L, key).get(null));
		Method upperMethod = ModelReflection.method(6722489741334613677L, key);
		BigInteger upper;
		try {
			upper = (BigInteger) upperMethod.invoke(candidate, upperArgs);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
		// shift is an integer taken from lower. shifted is lower transformed by that count. shift
		// also bounds the stepping loop further down.
		Object[] shiftArgs = ModelReflection.emptyArgs();
		Method shiftMethod = ModelReflection.method(6630551262248499033L, key);
		int shift;
		try {
			shift = (Integer) shiftMethod.invoke(lower, shiftArgs);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
		Object[] shiftedArgs = ModelReflection.args(shift);
		Method shiftedMethod = ModelReflection.method(6508208214351821000L, key);
		BigInteger shifted;
		try {
			shifted = (BigInteger) shiftedMethod.invoke(lower, shiftedArgs);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
		// round counts the rounds that have passed. It advances only where a round passes; every
		// failing round returns from the method instead.
		int round = 0;

		sampling:
		while (true) {
			Object sample = null;
			int done;
			// The sampling call gets a static field, randomKey, upper and the caller's
			// SecureRandom, so the random source is the only varying input. Once round reaches
			// rounds, done is set and no further sample is drawn.
			if (round < rounds) {
				Object[] sampleArgs = ModelReflection.args(ModelReflection.field(6630895622520337759L, key).get(null), randomKey, upper, random);
				Method sampleMethod = ModelReflection.method(6722598914815574370L, key);
				try {
					sample = sampleMethod.invoke(null, sampleArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				done = 0;
			} else {
				done = 1;
			}
			while (true) {
				// All rounds passed. On the positive-key path this returns the no-argument factory
				// result.
				if (done != 0) {
					Object[] emptyArgs = ModelReflection.emptyArgs();
					Method resultMethod = ModelReflection.method(6630780302301254544L, key);
					try {
						sample = (KeyPair) resultMethod.invoke(null, emptyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					if (key > 0L) {
						return (KeyPair) sample;
					}
					done = 0;
					continue;
				}
				BigInteger witness = (BigInteger) sample;
				// The sample is first reduced by the modulus through method id ...730.
				Object[] remainderArgs = ModelReflection.args(modulus);
				Method remainderMethod = ModelReflection.method(6630615568185754730L, key);
				BigInteger remainder;
				try {
					remainder = (BigInteger) remainderMethod.invoke(witness, remainderArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				BigInteger current;
				powered:
				{
					BigInteger exponent;
					prepared:
					{
						try {
							current = remainder;
							if (key < 0L) {
								break powered;
							}
							exponent = (BigInteger) ModelReflection.field(6630448717387693256L, key).get(null);
							if (services != null) {
								break prepared;
							}
							Object[] compareArgs = ModelReflection.args(exponent);
							Method compareMethod = ModelReflection.method(6508028736507991831L, key);
							int comparison;
							try {
								comparison = (Integer) compareMethod.invoke(current, compareArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							// A reduced sample that compares greater than the static field ends
							// the whole call with the value factory applied to that remainder.
							if (comparison > 0) {
								Object[] valueArgs = ModelReflection.args(remainder);
								Method valueMethod = ModelReflection.method(6630940512823634020L, key);
								try {
									return (KeyPair) valueMethod.invoke(null, valueArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
							}
						} catch (IllegalArgumentException e) {
							throw unwrap(e);
						}
						// On the main path the sample itself is powered by shifted modulo the
						// candidate (method id ...968, arguments exponent and modulus). If
						// prepared is left early, the remainder and the field value are used
						// instead.
						current = witness;
						exponent = shifted;
					}
					Object[] powArgs = ModelReflection.args(exponent, modulus);
					Method powMethod = ModelReflection.method(6507854737919033968L, key);
					try {
						current = (BigInteger) powMethod.invoke(current, powArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				checked:
				{
					passed:
					{
						// The round passes right away (break passed, then round++) when the
						// powered value equals the static field or equals lower. Equality comes
						// from the Boolean method id ...282.
						if (key <= 0L || services != null) {
							break checked;
						}
						Object[] baseArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
						Method baseMethod = ModelReflection.method(6508352028618088282L, key);
						boolean atBase;
						try {
							atBase = (Boolean) baseMethod.invoke(current, baseArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (atBase) {
							break passed;
						}
						Object[] limitArgs = ModelReflection.args(lower);
						Method limitMethod = ModelReflection.method(6508352028618088282L, key);
						int passedFlag;
						try {
							passedFlag = ((Boolean) limitMethod.invoke(current, limitArgs)).booleanValue() ? 1 : 0;
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (services == null) {
							if (passedFlag != 0 && key > 0L) {
								break passed;
							}
							passedFlag = 0;
						}
						// The stepping loop runs for step = 1 up to shift - 1. Each step
						// re-applies method ...968 with the field and modulus and then tests the
						// result against lower. For example, shift = 3 allows at most two steps.
						BigInteger previous = current;
						int step = 1;
						while (true) {
							int finished;
							if (step < shift) {
								Object[] squareArgs = ModelReflection.args(ModelReflection.field(6630895622520337759L, key).get(null), modulus);
								Method squareMethod = ModelReflection.method(6507854737919033968L, key);
								try {
									current = (BigInteger) squareMethod.invoke(current, squareArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								finished = 0;
							} else {
								finished = 1;
							}
							while (true) {
								int matched;
								evaluated:
								{
									if (finished == 0) {
										stepped:
										{
											BigInteger next;
											advanced:
											{
												compared:
												{
													Object[] stepArgs = ModelReflection.args(lower);
													Method stepMethod = ModelReflection.method(6508352028618088282L, key);
													try {
														matched = ((Boolean) stepMethod.invoke(current, stepArgs)).booleanValue() ? 1 : 0;
													} catch (InvocationTargetException e) {
														throw e.getTargetException();
													}
													// On the main path key is positive and services is
													// null, so neither break fires and the result in
													// matched decides the next step.
													if (key <= 0L || services != null) {
														break evaluated;
													}
													if (services != null) {
														break compared;
													}
													// Reaching lower sets passedFlag to 1 and stops
													// stepping. The round then passes through the check
													// at 345.
													if (matched != 0) {
														int counter = 1;
														if (key >= 0L) {
															passedFlag = counter;
															if (services == null) {
																finished = 1;
																continue;
															}
															counter = AbstractRemoteService.getState();
														}
														AbstractRemoteService.setState(counter + 1);
													}
													if (key <= 0L) {
														break stepped;
													}
													next = current;
													if (services != null) {
														break advanced;
													}
													// The loop also stops when current equals the static
													// field. In that case matched is later reloaded from
													// passedFlag, which is still 0, so the round does
													// not pass on this ground.
													Object[] unitArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
													Method unitMethod = ModelReflection.method(6508352028618088282L, key);
													try {
														matched = ((Boolean) unitMethod.invoke(next, unitArgs)).booleanValue() ? 1 : 0;
													} catch (InvocationTargetException e) {
														throw e.getTargetException();
													}
												}
												if (matched != 0) {
													finished = 1;
													continue;
												}
												next = current;
											}
											// previous tracks the latest stepped value. The
											// failure path below may use it.
											previous = next;
											step++;
										}
										if (services != null) {
											finished = 1;
											continue;
										}
										break;
									}
									if (key < 0L) {
										finished = 0;
										continue;
									}
									// After the loop ends, matched holds passedFlag: 1 means lower
									// was reached during stepping.
									matched = passedFlag;
								}

								// A set flag makes the round pass. Otherwise matched is recomputed
								// as whether current equals the static field, which selects the
								// branch below.
								if (key >= 0L && services == null) {
									if (matched != 0) {
										break passed;
									}
									Object[] unitArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
									Method unitMethod = ModelReflection.method(6508352028618088282L, key);
									try {
										matched = ((Boolean) unitMethod.invoke(current, unitArgs)).booleanValue() ? 1 : 0;
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
								}

								Object result;
								converted:
								{
									confirmed:
									{
										reducedCheck:
										{
											squared:
											{
												if (services != null) {
													break reducedCheck;
												}
												// If current equals the static field, the squaring
												// test is skipped and previous keeps the value from
												// the stepping loop.
												if (matched != 0) {
													break squared;
												}
												// Otherwise current is stepped once more. previous
												// becomes that square unless the square equals the
												// static field.
												previous = current;
												Object[] squareArgs = ModelReflection.args(ModelReflection.field(6630895622520337759L, key).get(null), modulus);
												Method squareMethod = ModelReflection.method(6507854737919033968L, key);
												BigInteger square;
												try {
													square = (BigInteger) squareMethod.invoke(current, squareArgs);
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												Object[] unitArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
												Method unitMethod = ModelReflection.method(6508352028618088282L, key);
												try {
													matched = ((Boolean) unitMethod.invoke(square, unitArgs)).booleanValue() ? 1 : 0;
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												if (services != null) {
													break reducedCheck;
												}
												if (matched == 0) {
													previous = square;
												}
											}
											// The kept value goes through method ...677 with the
											// static field and is then reduced modulo the
											// candidate. The resulting remainder is compared with
											// the static field.
											Object[] reduceArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
											Method reduceMethod = ModelReflection.method(6722489741334613677L, key);
											Object reduced;
											try {
												reduced = reduceMethod.invoke(previous, reduceArgs);
											} catch (InvocationTargetException e) {
												throw e.getTargetException();
											}
											Object[] modArgs = ModelReflection.args(modulus);
											Method modMethod = ModelReflection.method(6630615568185754730L, key);
											try {
												remainder = (BigInteger) modMethod.invoke(reduced, modArgs);
											} catch (InvocationTargetException e) {
												throw e.getTargetException();
											}
											result = remainder;
											if (key < 0L) {
												break converted;
											}
											if (services != null) {
												break confirmed;
											}
											Object[] compareArgs = ModelReflection.args(ModelReflection.field(6630448717387693256L, key).get(null));
											Method compareMethod = ModelReflection.method(6508028736507991831L, key);
											try {
												matched = (Integer) compareMethod.invoke(result, compareArgs);
											} catch (InvocationTargetException e) {
												throw e.getTargetException();
											}
										}
										// A comparison of zero or less returns the separate
										// no-argument factory (id ...107). Any other result
										// returns the value factory applied to the remainder. A
										// failing round therefore always ends the call.
										if (matched <= 0) {
											Object[] emptyArgs = ModelReflection.emptyArgs();
											Method resultMethod = ModelReflection.method(6630674215059925107L, key);
											try {
												return (KeyPair) resultMethod.invoke(null, emptyArgs);
											} catch (InvocationTargetException e) {
												throw e.getTargetException();
											}
										}
										result = remainder;
									}
									Object[] valueArgs = ModelReflection.args(result);
									Method valueMethod = ModelReflection.method(6630940512823634020L, key);
									try {
										result = valueMethod.invoke(null, valueArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
								}
								return (KeyPair) result;
							}
						}
					}
					// Only a passing round gets here. With null services, control goes back to
					// draw the next sample.
					round++;
				}
				if (services == null) {
					continue sampling;
				}
				done = 1;
			}
		}
	}

	/**
	 * Identity function: the exception passes through unchanged, and its stack trace is kept.
	 */
	private static IllegalArgumentException unwrap(IllegalArgumentException e) {
		return e;
	}


	/**
	 * Set once in the static initializer from the reflected factory (id ...446) with 1L, 2L and
	 * 3L.
	 */
	private static final BigInteger constantOne;
	private static final BigInteger constantTwo;
	private static final BigInteger constantThree;

	/**
	 * Filled by the static initializer and indexed by decodeString. Its entries stay encrypted
	 * until first use.
	 */
	private static final String[] encodedStrings;

	/**
	 * Lazily filled cache that parallels encodedStrings. A null slot means that entry has not been
	 * decoded yet.
	 */
	private static final String[] decodedStrings = new String[4];

	// Unpacks the string table in two blocks and resolves the shared constants.
	static {
		try {
			// A fixed key used only for the member lookups in this initializer.
			long key = 80290712212241L;
			String[] decoded = new String[4];
			int count = 0;
			String data = "";
			int dataLength = "".length();
			// The first chunk length is given here. Later lengths are read from the char just
			// before each chunk, which the offset++ at the top of the loop steps over.
			char chunkLength = '\t';
			int offset = -1;
			int xorKey = 77;
			boolean lastBlock = false;
			while (true) {
				offset++;
				char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
				int position = 0;
				do {
					int mask;
					// Each char is XORed with xorKey ^ mask, and the mask cycles through seven
					// values by position. For example, at position 0 of the first block 77 ^ 3 =
					// 78, and position 7 reuses that mask.
					switch (position % 7) {
						case 0: mask = 3; break;
						case 1: mask = 103; break;
						case 2: mask = 18; break;
						case 3: mask = 83; break;
						case 4: mask = 39; break;
						case 5: mask = 86; break;
						default: mask = 22; break;
					}
					chars[position] = (char) (chars[position] ^ (xorKey ^ mask));
					position++;
				} while (position < chars.length);
				decoded[count++] = new String(chars).intern();
				// each following chunk is prefixed by its length
				if ((offset += chunkLength) < dataLength) {
					chunkLength = data.charAt(offset);
					continue;
				}
				// Two blocks are processed. After the first, the state resets to a 24-char first
				// chunk with xorKey 64, and lastBlock stops the loop after the second block.
				if (lastBlock) {
					break;
				}
				data = "";
				dataLength = "".length();
				chunkLength = '\u0018';
				offset = -1;
				xorKey = 64;
				lastBlock = true;
			}
			encodedStrings = decoded;

			// Each constant comes from the same reflected factory. A failure here aborts class
			// initialization.
			Object[] oneArgs = ModelReflection.args(1L);
			Method oneFactory = ModelReflection.method(5766684890107711446L, key);
			try {
				constantOne = (BigInteger) oneFactory.invoke(null, oneArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] twoArgs = ModelReflection.args(2L);
			Method twoFactory = ModelReflection.method(5766684890107711446L, key);
			try {
				constantTwo = (BigInteger) twoFactory.invoke(null, twoArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] threeArgs = ModelReflection.args(3L);
			Method threeFactory = ModelReflection.method(5766684890107711446L, key);
			try {
				constantThree = (BigInteger) threeFactory.invoke(null, threeArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			// rethrow throws the original throwable unchanged. Because it leaves the static
			// initializer, the JVM wraps any non-Error in ExceptionInInitializerError.
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns normally only when the value passes the reflected checks and otherwise throws
	 * IllegalArgumentException. With a positive key and null services, a null value fails at once.
	 * Next, a first integer from the value must be at least 1 and a second must be at least 2. For
	 * example, results 1 and 1 throw, while 1 and 2 return. The message is name followed by a
	 * decoded suffix. String concatenation turns a null name into the text null.
	 */
	private static void validate(BigInteger value, long key, String name) throws Throwable {
		AbstractRemoteService[] services = KeyPair.services();
		invalid:
		{
			try {
				Object[] args = services;
				if (key > 0L) {
					// Here key is positive, so a null args means services was null. A null value
					// is rejected before any call is made on it.
					if (args == null && value == null) {
						break invalid;
					}
					args = ModelReflection.emptyArgs();
				}
				Method signMethod = ModelReflection.method(-5529518465341590341L, key);
				int result;
				try {
					result = (Integer) signMethod.invoke(value, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				int limit = 1;
				if (key >= 0L && services == null) {
					if (result < limit) {
						break invalid;
					}
					Object[] lengthArgs = ModelReflection.emptyArgs();
					Method lengthMethod = ModelReflection.method(-5452033418872936995L, key);
					try {
						result = (Integer) lengthMethod.invoke(value, lengthArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					limit = 2;
				}
				// When key is negative or services is non-null, only the first result is checked,
				// against a limit of 1.
				if (result >= limit) {
					return;
				}
			} catch (IllegalArgumentException e) {
				throw unwrap(e);
			}
		}
		throw new IllegalArgumentException("" + name + decodeString(925485270 - (char) -7006, -925354200 + -(char) -3534, (int) key));
	}

	
	
	// Decrypts an entry of the string table on first use and caches it.
	private static String decodeString(int selector, int seed, int key) {
	      // Only the low 16 bits of selector ^ key ^ 21250 form the index. The result must fall in
	      // 0..3, the table size, or the array access throws.
	      int index = (selector ^ key ^ 21250) & 0xFFFF;
	      if(!(decodedStrings[index]!=null)) {
	         // The first char of the encoded entry selects msk1 from the table below, so an empty
	         // entry would fail at c[0].
	         char[] c = encodedStrings[index].toCharArray();
	         int msk1;
	         switch(c[0]&0xFF) {
	         case 0: msk1 = 244; break;
	         case 1: msk1 = 132; break;
	         case 2: msk1 = 205; break;
	         case 3: msk1 = 208; break;
	         case 4: msk1 = 80; break;
	         case 5: msk1 = 87; break;
	         case 6: msk1 = 83; break;
	         case 7: msk1 = 62; break;
	         case 8: msk1 = 24; break;
	         case 9: msk1 = 32; break;
	         case 10: msk1 = 229; break;
	         case 11: msk1 = 49; break;
	         case 12: msk1 = 216; break;
	         case 13: msk1 = 76; break;
	         case 14: msk1 = 33; break;
	         case 15: msk1 = 228; break;
	         case 16: msk1 = 85; break;
	         case 17: msk1 = 127; break;
	         case 18: msk1 = 137; break;
	         case 19: msk1 = 15; break;
	         case 20: msk1 = 141; break;
	         case 21: msk1 = 20; break;
	         case 22: msk1 = 227; break;
	         case 23: msk1 = 209; break;
	         case 24: msk1 = 253; break;
	         case 25: msk1 = 230; break;
	         case 26: msk1 = 150; break;
	         case 27: msk1 = 60; break;
	         case 28: msk1 = 107; break;
	         case 29: msk1 = 67; break;
	         case 30: msk1 = 182; break;
	         case 31: msk1 = 167; break;
	         case 32: msk1 = 183; break;
	         case 33: msk1 = 114; break;
	         case 34: msk1 = 133; break;
	         case 35: msk1 = 171; break;
	         case 36: msk1 = 210; break;
	         case 37: msk1 = 109; break;
	         case 38: msk1 = 10; break;
	         case 39: msk1 = 54; break;
	         case 40: msk1 = 42; break;
	         case 41: msk1 = 148; break;
	         case 42: msk1 = 154; break;
	         case 43: msk1 = 119; break;
	         case 44: msk1 = 250; break;
	         case 45: msk1 = 222; break;
	         case 46: msk1 = 61; break;
	         case 47: msk1 = 31; break;
	         case 48: msk1 = 37; break;
	         case 49: msk1 = 249; break;
	         case 50: msk1 = 207; break;
	         case 51: msk1 = 101; break;
	         case 52: msk1 = 19; break;
	         case 53: msk1 = 240; break;
	         case 54: msk1 = 113; break;
	         case 55: msk1 = 26; break;
	         case 56: msk1 = 163; break;
	         case 57: msk1 = 79; break;
	         case 58: msk1 = 213; break;
	         case 59: msk1 = 199; break;
	         case 60: msk1 = 30; break;
	         case 61: msk1 = 134; break;
	         case 62: msk1 = 66; break;
	         case 63: msk1 = 140; break;
	         case 64: msk1 = 70; break;
	         case 65: msk1 = 142; break;
	         case 66: msk1 = 51; break;
	         case 67: msk1 = 200; break;
	         case 68: msk1 = 204; break;
	         case 69: msk1 = 233; break;
	         case 70: msk1 = 102; break;
	         case 71: msk1 = 98; break;
	         case 72: msk1 = 121; break;
	         case 73: msk1 = 18; break;
	         case 74: msk1 = 73; break;
	         case 75: msk1 = 196; break;
	         case 76: msk1 = 44; break;
	         case 77: msk1 = 39; break;
	         case 78: msk1 = 156; break;
	         case 79: msk1 = 86; break;
	         case 80: msk1 = 189; break;
	         case 81: msk1 = 217; break;
	         case 82: msk1 = 6; break;
	         case 83: msk1 = 9; break;
	         case 84: msk1 = 52; break;
	         case 85: msk1 = 218; break;
	         case 86: msk1 = 75; break;
	         case 87: msk1 = 201; break;
	         case 88: msk1 = 248; break;
	         case 89: msk1 = 89; break;
	         case 90: msk1 = 143; break;
	         case 91: msk1 = 82; break;
	         case 92: msk1 = 187; break;
	         case 93: msk1 = 206; break;
	         case 94: msk1 = 23; break;
	         case 95: msk1 = 12; break;
	         case 96: msk1 = 173; break;
	         case 97: msk1 = 215; break;
	         case 98: msk1 = 188; break;
	         case 99: msk1 = 56; break;
	         case 100: msk1 = 34; break;
	         case 101: msk1 = 57; break;
	         case 102: msk1 = 145; break;
	         case 103: msk1 = 64; break;
	         case 104: msk1 = 175; break;
	         case 105: msk1 = 55; break;
	         case 106: msk1 = 236; break;
	         case 107: msk1 = 71; break;
	         case 108: msk1 = 108; break;
	         case 109: msk1 = 2; break;
	         case 110: msk1 = 130; break;
	         case 111: msk1 = 110; break;
	         case 112: msk1 = 135; break;
	         case 113: msk1 = 100; break;
	         case 114: msk1 = 164; break;
	         case 115: msk1 = 223; break;
	         case 116: msk1 = 153; break;
	         case 117: msk1 = 112; break;
	         case 118: msk1 = 172; break;
	         case 119: msk1 = 46; break;
	         case 120: msk1 = 190; break;
	         case 121: msk1 = 14; break;
	         case 122: msk1 = 48; break;
	         case 123: msk1 = 96; break;
	         case 124: msk1 = 139; break;
	         case 125: msk1 = 123; break;
	         case 126: msk1 = 184; break;
	         case 127: msk1 = 0; break;
	         case 128: msk1 = 92; break;
	         case 129: msk1 = 180; break;
	         case 130: msk1 = 120; break;
	         case 131: msk1 = 97; break;
	         case 132: msk1 = 191; break;
	         case 133: msk1 = 69; break;
	         case 134: msk1 = 220; break;
	         case 135: msk1 = 194; break;
	         case 136: msk1 = 198; break;
	         case 137: msk1 = 74; break;
	         case 138: msk1 = 35; break;
	         case 139: msk1 = 63; break;
	         case 140: msk1 = 195; break;
	         case 141: msk1 = 38; break;
	         case 142: msk1 = 138; break;
	         case 143: msk1 = 68; break;
	         case 144: msk1 = 103; break;
	         case 145: msk1 = 179; break;
	         case 146: msk1 = 90; break;
	         case 147: msk1 = 43; break;
	         case 148: msk1 = 1; break;
	         case 149: msk1 = 13; break;
	         case 150: msk1 = 91; break;
	         case 151: msk1 = 116; break;
	         case 152: msk1 = 203; break;
	         case 153: msk1 = 128; break;
	         case 154: msk1 = 129; break;
	         case 155: msk1 = 169; break;
	         case 156: msk1 = 161; break;
	         case 157: msk1 = 168; break;
	         case 158: msk1 = 211; break;
	         case 159: msk1 = 4; break;
	         case 160: msk1 = 238; break;
	         case 161: msk1 = 181; break;
	         case 162: msk1 = 58; break;
	         case 163: msk1 = 22; break;
	         case 164: msk1 = 78; break;
	         case 165: msk1 = 177; break;
	         case 166: msk1 = 234; break;
	         case 167: msk1 = 95; break;
	         case 168: msk1 = 162; break;
	         case 169: msk1 = 255; break;
	         case 170: msk1 = 219; break;
	         case 171: msk1 = 53; break;
	         case 172: msk1 = 7; break;
	         case 173: msk1 = 239; break;
	         case 174: msk1 = 21; break;
	         case 175: msk1 = 122; break;
	         case 176: msk1 = 174; break;
	         case 177: msk1 = 155; break;
	         case 178: msk1 = 105; break;
	         case 179: msk1 = 192; break;
	         case 180: msk1 = 243; break;
	         case 181: msk1 = 245; break;
	         case 182: msk1 = 158; break;
	         case 183: msk1 = 241; break;
	         case 184: msk1 = 193; break;
	         case 185: msk1 = 152; break;
	         case 186: msk1 = 147; break;
	         case 187: msk1 = 27; break;
	         case 188: msk1 = 225; break;
	         case 189: msk1 = 157; break;
	         case 190: msk1 = 99; break;
	         case 191: msk1 = 106; break;
	         case 192: msk1 = 246; break;
	         case 193: msk1 = 88; break;
	         case 194: msk1 = 197; break;
	         case 195: msk1 = 125; break;
	         case 196: msk1 = 5; break;
	         case 197: msk1 = 178; break;
	         case 198: msk1 = 221; break;
	         case 199: msk1 = 45; break;
	         case 200: msk1 = 235; break;
	         case 201: msk1 = 94; break;
	         case 202: msk1 = 50; break;
	         case 203: msk1 = 29; break;
	         case 204: msk1 = 41; break;
	         case 205: msk1 = 17; break;
	         case 206: msk1 = 25; break;
	         case 207: msk1 = 11; break;
	         case 208: msk1 = 242; break;
	         case 209: msk1 = 185; break;
	         case 210: msk1 = 224; break;
	         case 211: msk1 = 84; break;
	         case 212: msk1 = 111; break;
	         case 213: msk1 = 247; break;
	         case 214: msk1 = 186; break;
	         case 215: msk1 = 28; break;
	         case 216: msk1 = 136; break;
	         case 217: msk1 = 72; break;
	         case 218: msk1 = 226; break;
	         case 219: msk1 = 232; break;
	         case 220: msk1 = 146; break;
	         case 221: msk1 = 166; break;
	         case 222: msk1 = 40; break;
	         case 223: msk1 = 81; break;
	         case 224: msk1 = 252; break;
	         case 225: msk1 = 231; break;
	         case 226: msk1 = 118; break;
	         case 227: msk1 = 254; break;
	         case 228: msk1 = 149; break;
	         case 229: msk1 = 65; break;
	         case 230: msk1 = 159; break;
	         case 231: msk1 = 47; break;
	         case 232: msk1 = 160; break;
	         case 233: msk1 = 16; break;
	         case 234: msk1 = 126; break;
	         case 235: msk1 = 202; break;
	         case 236: msk1 = 165; break;
	         case 237: msk1 = 214; break;
	         case 238: msk1 = 124; break;
	         case 239: msk1 = 3; break;
	         case 240: msk1 = 144; break;
	         case 241: msk1 = 93; break;
	         case 242: msk1 = 36; break;
	         case 243: msk1 = 8; break;
	         case 244: msk1 = 131; break;
	         case 245: msk1 = 115; break;
	         case 246: msk1 = 251; break;
	         case 247: msk1 = 237; break;
	         case 248: msk1 = 170; break;
	         case 249: msk1 = 176; break;
	         case 250: msk1 = 151; break;
	         case 251: msk1 = 77; break;
	         case 252: msk1 = 212; break;
	         case 253: msk1 = 104; break;
	         case 254: msk1 = 59; break;
	         default: msk1 = 117; break;
	         }
	         // Both masks come from seed ^ key minus msk1, wrapped into 0..255. For example, a low
	         // byte of 10 with msk1 244 gives 10 - 244 = -234, and -234 + 256 = 22.
	         int combined = seed ^ key;
	         int evenMask = (combined & 0xFF) - msk1;
	         if (evenMask < 0) {
	           evenMask += 256;
	         }
	         int oddMask = ((combined & 0xFFFF) >>> 8) - msk1;
	         if (oddMask < 0) {
	           oddMask += 256;
	         }
	         // Even and odd positions use separate masks. After each char is decoded, its mask is
	         // rotated right by 3 within 8 bits and XORed with the decoded char, so 22 becomes 194
	         // before that XOR. Each later char therefore depends on the ones before it.
	         for(int i = 0; i < c.length; ++i) {
	           if (i % 2 == 0) {
	             c[i] = (char)(c[i] ^ evenMask);
	             evenMask = ((evenMask >>> 3 | evenMask << 5) ^ c[i]) & 0xFF;
	           } else {
	             c[i] = (char)(c[i] ^ oddMask);
	             oddMask = ((oddMask >>> 3 | oddMask << 5) ^ c[i]) & 0xFF;
	           }
	         }
	         // The cache write is unsynchronized. Two threads may both decode the same entry, but
	         // both produce identical interned text.
	         decodedStrings[index] = new String(c).intern();
	      }
	      return decodedStrings[index];
	   }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	
}
