/*
 * Drives the real activity through GameHarness and judges each job by its effects. Those are the
 * current screen, the textures and sprite counts GLHost reports, and click sounds counted in the
 * shadow SoundPool. They also include the MediaPlayer state and the lines of the settings file on
 * external storage. The tests start from startFresh's defaults: music and effects on, both volumes
 * med, rookie skill.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import selroro.games.android.galacticEncounters.GalacticEncounters;

/**
 * The start, menu, options, briefing and pause jobs, each through the real activity, and the
 * settings rules they rest on. Taps are given in the screens' 480x320 world (y up).
 */
public class GameJobsTest extends GameHarness
{
    static final String[] STARS = { "topLeftStarField.png", "bottomLeftStarField.png",
        "topRightStarField.png", "bottomRightStarField.png" };

    void tapWorld(float x, float y)
    {
        // World y runs up from the bottom of a 320-high view, so world (40, 50) is tapped at view
        // (40, 270).
        tap(x, 320 - y);
    }

    /** A tap on the bottom row of the menu (Play at x 40, Options at 240, Help at 440). */
    void menuTap(float x) throws InterruptedException
    {
        waitMenuCooldown();
        tapWorld(x, 50);
    }

    /** How often the click sound has played. */
    int clicks()
    {
        // Reads Robolectric's private playedSounds list by reflection and counts only entries with
        // the click's sound id.
        AndroidSound click = (AndroidSound)Assets.clickSound;
        List<ShadowSoundPool.Playback> played =
            ReflectionHelpers.getField(shadowOf(click.soundPool), "playedSounds");
        int count = 0;
        for(ShadowSoundPool.Playback playback : played)
            if(playback.soundId == click.soundId)
                count++;
        return count;
    }

    MediaPlayer music()
    {
        return ((AndroidMusic)Assets.backgroundMusic).player;
    }

    static File settingsFile()
    {
        return new File(Environment.getExternalStorageDirectory(), ".galacticEncounters");
    }

    /** The settings file's lines: music, sound effects, music volume, effects volume, skill. */
    static List<String> saved() throws IOException
    {
        return Files.readAllLines(settingsFile().toPath());
    }

    static void write(String text) throws IOException
    {
        // Replaces the whole file with the given text.
        Files.write(settingsFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    void assertMenuShows()
    {
        assertTrue(screen() instanceof MenuScreen);
        // Splash.png's absence tells the menu from the splash, which is still drawn while screen()
        // is already a MenuScreen.
        List<String> drawn = host.textures();
        for(String star : STARS)
            assertTrue(drawn + " lacks " + star, drawn.contains(star));
        assertTrue(drawn.contains("textUI.png"));
        assertFalse(drawn.contains("Splash.png"));
    }

    @Test
    public void startShowsTheSplashForTwentySecondsIgnoringTouchesThenTheMenu() throws Exception
    {
        assertEquals(List.of("Splash.png"), host.textures());
        host.frameTime = 1f;
        // Nineteen 1 s frames leave the clock at 19 s, under the splash's 20 s.
        host.frames(19);
        host.frameTime = 1 / 60f;
        // Cooldown and tap add 18 frames of 1/60 s, about 0.3 s, so the tap lands near 19.3 s and
        // is ignored.
        menuTap(40);
        assertTrue(screen() instanceof MenuScreen);
        assertEquals(List.of("Splash.png"), host.textures());
        assertEquals(0, clicks());

        host.frameTime = 1f;
        // Two more 1 s frames pass 20 s.
        host.frames(2);
        assertMenuShows();
    }

    @Test
    public void menuButtonsOpenMissionOptionsAndBriefingWithAClick() throws Exception
    {
        passSplash();
        // Every button that changes screen clicks once, ways back included: Help 1, Main 2,
        // Options 3, Back 4, Play 5.
        menuTap(440);
        assertTrue(screen() instanceof BriefingScreen);
        assertEquals(1, clicks());
        tapWorld(448, 300); // the briefing's Main
        menuTap(240);
        assertTrue(screen() instanceof OptionsScreen);
        assertEquals(3, clicks());
        tapWorld(32, 32); // the options' Back
        menuTap(40);
        assertTrue(screen() instanceof MissionScreen);
        assertEquals(5, clicks());
    }

    @Test
    public void optionsSetMusicEffectsVolumesAndSkillAndKeepThemForTheNextStart() throws Exception
    {
        passSplash();
        menuTap(240);
        assertTrue(screen() instanceof OptionsScreen);
        assertTrue(music().isPlaying());

        // Music: off pauses the background music, on starts it again.
        tapWorld(90, 252);
        assertFalse(Settings.musicOn);
        assertFalse(music().isPlaying());
        assertEquals("false", saved().get(0));
        tapWorld(90, 252);
        assertTrue(music().isPlaying());
        // Left off so the restart at the end can check that false is read back.
        tapWorld(90, 252); // off again, for the next start

        // Each volume button: med, high, low, med; the music's follows.
        float[] cycle = { OptionsScreen.volumeHigh, OptionsScreen.volumeLow, OptionsScreen.volumeMed };
        for(float volume : cycle)
        {
            tapWorld(280, 252);
            assertEquals(volume, Settings.musicVolume, 0);
            assertEquals(volume, shadowOf(music()).getLeftVolume(), 0);
            assertEquals(Float.toString(volume), saved().get(2));
            tapWorld(280, 152);
            assertEquals(volume, Settings.soundVolume, 0);
            assertEquals(Float.toString(volume), saved().get(3));
        }
        // One music tap leaves high; two effects taps go high then low, the values the restart
        // checks.
        tapWorld(280, 252);
        tapWorld(280, 152);
        tapWorld(280, 152);

        // Skill: rookie, pro, rookie, pro.
        tapWorld(330, 82);
        assertFalse(Settings.rookie);
        tapWorld(330, 82);
        assertTrue(Settings.rookie);
        tapWorld(330, 82);
        assertEquals("false", saved().get(4));

        // Sound effects: off silences the click.
        int before = clicks();
        // This tap's own click still counts; the Back tap after it adds none.
        tapWorld(90, 152);
        assertFalse(Settings.soundOn);
        assertEquals("false", saved().get(1));
        assertEquals(before + 1, clicks());
        tapWorld(32, 32);
        assertEquals(before + 1, clicks());
        assertMenuShows();

        // A new start (a new install's defaults in memory) reads them back.
        Settings.musicOn = true;
        Settings.soundOn = true;
        Settings.musicVolume = OptionsScreen.volumeMed;
        Settings.soundVolume = OptionsScreen.volumeMed;
        Settings.rookie = true;
        start();
        assertFalse(Settings.musicOn);
        assertFalse(Settings.soundOn);
        assertEquals(OptionsScreen.volumeHigh, Settings.musicVolume, 0);
        assertEquals(OptionsScreen.volumeLow, Settings.soundVolume, 0);
        assertFalse(Settings.rookie);
        assertFalse(music().isPlaying());
        assertEquals(OptionsScreen.volumeHigh, shadowOf(music()).getLeftVolume(), 0);
    }

    static String page(BriefingScreen briefing)
    {
        boolean[] flags = { briefing.missionPhase, briefing.teamPhase, briefing.goalPhase,
            briefing.controlsPhase, briefing.strategyPhase, briefing.rankingsPhase,
            briefing.creditsPhase };
        String[] names = { "mission", "team", "goal", "controls", "strategy", "rankings", "credits" };
        // Names of all set flags are joined, so matching a single name also shows that no other
        // flag is set.
        String page = "";
        for(int i = 0; i < flags.length; i++)
            if(flags[i])
                page += names[i];
        return page;
    }

    @Test
    public void briefingTypesItsTextWalksItsPagesAndReturnsToTheMenu() throws Exception
    {
        passSplash();
        menuTap(440);
        BriefingScreen briefing = (BriefingScreen)screen();
        assertEquals("mission", page(briefing));
        // A character is typed once 50 ms of real time have added up since the last one.
        for(int i = 0; i < 3; i++)
        {
            // Sleeping 60 ms between frames passes the 50 ms a character needs, so the next frame
            // draws more sprites.
            int sprites = host.sprites();
            host.frame();
            Thread.sleep(60);
            host.frame();
            assertTrue(host.sprites() > sprites);
        }

        String[] pages = { "mission", "team", "goal", "controls", "strategy", "rankings", "credits" };
        for(int i = 1; i < pages.length; i++)
        {
            tapWorld(448, 32); // Next
            assertEquals(pages[i], page(briefing));
        }
        // Back walks from rankings to mission; one more Back from mission returns to the menu.
        for(int i = pages.length - 2; i >= 0; i--)
        {
            tapWorld(32, 32); // Back
            assertEquals(pages[i], page(briefing));
        }
        tapWorld(32, 32);
        assertMenuShows();

        // A new briefing opens on mission again, so one Next gives team.
        menuTap(440);
        tapWorld(448, 32);
        assertEquals("team", page((BriefingScreen)screen()));
        tapWorld(448, 300); // Main
        assertMenuShows();
    }

    /** Pauses and resumes the app; the surface comes again with a new GL context. */
    void pauseAndResume()
    {
        // Ids from the old context; the resume must have uploaded both textures under new ids.
        int splashId = Assets.splashTexture.textureId;
        int fontId = Assets.upperCaseFontTexture.textureId;
        pause();
        assertFalse(music().isPlaying());
        resume();
        assertNotEquals(splashId, Assets.splashTexture.textureId);
        assertNotEquals(fontId, Assets.upperCaseFontTexture.textureId);
        assertTrue(GLScreen.resumeOverlayShown);
    }

    @Test
    public void pauseOnTheMenuSavesAndResumeShowsTheOverlayWhoseButtonRestartsTheMusic()
        throws Exception
    {
        passSplash();
        int menuSprites = host.sprites();
        // A non-default value with the file deleted shows that the pause itself writes the
        // settings.
        Settings.rookie = false;
        settingsFile().delete();
        pauseAndResume();
        assertEquals("false", saved().get(4));
        // The overlay (textUI region 4) is drawn over the menu, and only its button answers.
        assertEquals(menuSprites + 1, host.sprites());
        // Under the overlay the Play button does nothing: no screen change, no click, music stays
        // off.
        menuTap(40);
        assertTrue(screen() instanceof MenuScreen);
        assertFalse(music().isPlaying());

        waitMenuCooldown();
        // A tap at world (240, 205) hits the overlay's button, giving this test's only click.
        tapWorld(240, 205);
        assertFalse(GLScreen.resumeOverlayShown);
        assertTrue(music().isPlaying());
        assertEquals(1, clicks());
        assertEquals(menuSprites, host.sprites());
    }

    @Test
    public void pauseInAMissionOpensItsPauseMenuAndSavesWhosePlayRestartsTheMusic() throws Exception
    {
        passSplash();
        menuTap(40);
        MissionScreen mission = (MissionScreen)screen();
        host.frames(5);
        assertEquals(MissionScreen.GAME_RUNNING, mission.state);
        assertFalse(host.textures().contains("textUI.png"));
        // Deleting the file first shows the pause writes it.
        settingsFile().delete();
        pauseAndResume();
        assertEquals(MissionScreen.GAME_PAUSED, mission.state);
        assertTrue(host.textures().contains("textUI.png"));
        assertTrue(settingsFile().exists());

        tapWorld(240, 260); // Play
        assertEquals(MissionScreen.GAME_RUNNING, mission.state);
        assertTrue(music().isPlaying());
    }

    @Test
    public void settingsLoadKeepsItsValuesWithoutAFileAndFallsBackOnABadOne() throws Exception
    {
        FileSystem files = game.getFileIO();
        settingsFile().delete();
        // With no file, load keeps what is in memory: the volume stays high and musicOn stays
        // true.
        Settings.musicVolume = OptionsScreen.volumeHigh;
        Settings.load(files);
        assertEquals(OptionsScreen.volumeHigh, Settings.musicVolume, 0);
        assertTrue(Settings.musicOn);

        // A volume off the low, med, high cycle falls back to med.
        write("false\nfalse\n0.7\n3\nfalse\n");
        Settings.load(files);
        assertFalse(Settings.musicOn);
        assertEquals(OptionsScreen.volumeMed, Settings.musicVolume, 0);
        assertEquals(OptionsScreen.volumeMed, Settings.soundVolume, 0);
        assertFalse(Settings.rookie);

        // A non-number stops the load; what was read before it stays.
        Settings.rookie = true;
        // Lines load in order until "loud" fails. The flags and the 0.2 music volume (low) are
        // taken; effects volume keeps med and rookie keeps true.
        write("true\nfalse\n0.2\nloud\nfalse\n");
        Settings.load(files);
        assertTrue(Settings.musicOn);
        assertFalse(Settings.soundOn);
        assertEquals(OptionsScreen.volumeLow, Settings.musicVolume, 0);
        assertEquals(OptionsScreen.volumeMed, Settings.soundVolume, 0);
        assertTrue(Settings.rookie);

        // A file cut off early, as a save that could not finish leaves it, stops the load too.
        write("false\ntrue\n");
        Settings.load(files);
        assertFalse(Settings.musicOn);
        assertTrue(Settings.soundOn);
        assertEquals(OptionsScreen.volumeLow, Settings.musicVolume, 0);
    }
}
