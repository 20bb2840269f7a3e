/*
 * Carries one key event; toString gives "key down, " for action 0 and "key up, " otherwise, then
 * code and character, e.g. "key down, 29,a".
 */
package unnamed;

public final class KeyEvent2 {
  public int action;
  public int keyCode;
  public char keyChar;

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (action == 0) {
      builder.append("key down, ");
    } else {
      builder.append("key up, ");
    }

    builder.append(keyCode);
    builder.append(",");
    builder.append(keyChar);
    return builder.toString();
  }
}
