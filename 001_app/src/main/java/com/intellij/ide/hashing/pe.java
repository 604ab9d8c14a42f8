/*
 * Combines two longs fixed at creation with a salt by XOR, and the factory ignores its context
 * argument.
 */
package com.intellij.ide.hashing;

/**
 * Derives the seed of a packed string table from two longs. The tables it keys are hidden and
 * empty here.
 */
public final class pe {
  private final long first;
  private final long second;

  private pe(final long first, final long second) {
    this.first = first;
    this.second = second;
  }

  public static pe a(final long first, final long second, final Object context) {
    return new pe(first, second);
  }

  public long a(final long salt) {
    // Example: first 6, second 3, salt 1 gives 6^3 = 5, then 5^1 = 4. Operand order does not
    // change the result.
    return first ^ second ^ salt;
  }
}
