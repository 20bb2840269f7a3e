package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Five settings stored one per line: music, sound effects, music volume, sound volume, skill. Load
 * and save must keep this order.
 */
public final class Settings {

	public static boolean musicOn = true;
	public static boolean soundOn = true;
	public static float musicVolume = OptionsScreen.volumeMed;
	public static float soundVolume = OptionsScreen.volumeMed;
	public static boolean rookie = true;

	public static void load (FileSystem fileSystem) {
		BufferedReader buf = null;
		try {
			// If the file can't be opened, ends early or a number fails to parse, later fields keep
			// their previous values. Values read before the failure stay.
			buf = new BufferedReader(new InputStreamReader(fileSystem.readFile(".galacticEncounters")));
			musicOn = Boolean.parseBoolean(buf.readLine());
			soundOn = Boolean.parseBoolean(buf.readLine());
			musicVolume = Float.parseFloat(buf.readLine());
			soundVolume = Float.parseFloat(buf.readLine());
			rookie = Boolean.parseBoolean(buf.readLine());
			// If the volumes don't match a set constant (high, medium, or low),
			// Then set to medium volume as default.
			if (musicVolume != OptionsScreen.volumeHigh
				&& musicVolume != OptionsScreen.volumeMed
				&& musicVolume != OptionsScreen.volumeLow) {
				musicVolume = OptionsScreen.volumeMed;
			}
			if (soundVolume != OptionsScreen.volumeHigh
				&& soundVolume != OptionsScreen.volumeMed
				&& soundVolume != OptionsScreen.volumeLow) {
				soundVolume = OptionsScreen.volumeMed;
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
			buf.write(Boolean.toString(musicOn));
			buf.write("\n");
			buf.write(Boolean.toString(soundOn));
			buf.write("\n");
			buf.write(Float.toString(musicVolume));
			buf.write("\n");
			buf.write(Float.toString(soundVolume));
			buf.write("\n");
			buf.write(Boolean.toString(rookie));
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
