/*
 * Holds one touch; toString labels action 0 as down, 2 as dragged and any other as up, then
 * appends pointer, x and y, e.g. "touch up, 0,120,45".
 */
package unnamed;

public final class TouchEvent {
  public int action;
  public int x;
  public int y;
  public int pointer;

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();

    if (action == 0)
      builder.append("touch down, ");
    else if (action == 2)
      builder.append("touch dragged, ");
    else
      builder.append("touch up, ");

    builder.append(pointer);
    builder.append(",");
    builder.append(x);
    builder.append(",");
    builder.append(y);
    return builder.toString();
  }
}
