/*
 * Wraps a fixed string and returns it from toString. equals isn't overridden, so two tags are
 * equal only when they are the same instance.
 */
package app.navigation;

final class Tag
{
  private final String text;

  Tag(String text)
  {
    this.text = text;
  }

  public String toString()
  {
    return this.text;
  }
}
