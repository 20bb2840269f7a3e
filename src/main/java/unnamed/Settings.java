package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Five settings stored one per line: sound, music, scoreA, scoreB, fullscreen. Load and save must
 * keep this order.
 */
public final class Settings {

	public static boolean soundOn = true;
	public static boolean musicOn = true;
	public static float scoreA = OptionsScreen.volumeMed;
	public static float scoreB = OptionsScreen.volumeMed;
	public static boolean fullscreen = true;

	public static void load (FileSystem fileSystem) {
		BufferedReader buf = null;
		try {
			// If the file can't be opened, ends early or a number fails to parse, later fields keep
			// their previous values. Values read before the failure stay.
			buf = new BufferedReader(new InputStreamReader(fileSystem.readFile(".galacticEncounters")));
			soundOn = Boolean.parseBoolean(buf.readLine());
			musicOn = Boolean.parseBoolean(buf.readLine());
			scoreA = Float.parseFloat(buf.readLine());
			scoreB = Float.parseFloat(buf.readLine());
			fullscreen = Boolean.parseBoolean(buf.readLine());
			// If the scores don't mach a set constant (high, medium, or low),
			// Then set to medium volume as default.
			if (scoreA != OptionsScreen.volumeHigh
				&& scoreA != OptionsScreen.volumeMed
				&& scoreA != OptionsScreen.volumeLow) {
				scoreA = OptionsScreen.volumeMed;
			}
			if (scoreB != OptionsScreen.volumeHigh
				&& scoreB != OptionsScreen.volumeMed
				&& scoreB != OptionsScreen.volumeLow) {
				scoreB = OptionsScreen.volumeMed;
			}
		} catch (IOException e) {
			// missing or unreadable settings file
		} catch (NumberFormatException | NullPointerException e) {
			//bad or cut-off settings file
		} finally {
			try {
				if (buf != null) {
					buf.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public static void save (FileSystem fileSystem) {
		BufferedWriter buf = null;
		try {
			// Writes in the same order load reads.
			buf= new BufferedWriter(new OutputStreamWriter(fileSystem.writeFile(".galacticEncounters")));
			buf.write(Boolean.toString(soundOn));
			buf.write("\n");
			buf.write(Boolean.toString(musicOn));
			buf.write("\n");
			buf.write(Float.toString(scoreA));
			buf.write("\n");
			buf.write(Float.toString(scoreB));
			buf.write("\n");
			buf.write(Boolean.toString(fullscreen));
			buf.write("\n");
		} catch (IOException e) {
		} finally {
			try {
				if (buf != null) {
					buf.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
