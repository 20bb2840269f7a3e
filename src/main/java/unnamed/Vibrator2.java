/*
 * Fetches the system vibrator service from a Context at construction and keeps it.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * Holds the system vibrator service.
 */
public final class Vibrator2 {
  Vibrator vibrator;

  public Vibrator2(Context context) {
    this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }
}
