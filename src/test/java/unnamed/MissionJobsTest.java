package unnamed;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

/**
 * The mission's jobs through the real MissionScreen and GameWorld: play, steering and aiming, the
 * EMP, the pause menu, and the results of a completed and of a failed mission. Taps are given in
 * view pixels (480x320, y down); the sliders sit at the bottom, the pause button top right.
 */
public class MissionJobsTest extends GameHarness
{
    static final int SLIDER_Y = 288;

    /** From the start through the menu's Play into a mission, with frames 1/30 s apart. */
    MissionScreen enter() throws InterruptedException
    {
        passSplash();
        waitMenuCooldown();
        tap(40, 300);
        host.frameTime = 1 / 30f;
        return (MissionScreen)screen();
    }

    /** Draws frames until the condition holds or the simulated seconds run out. */
    boolean until(BooleanSupplier condition, float seconds)
    {
        for(int i = 0; i < seconds / host.frameTime && !condition.getAsBoolean(); i++)
            host.frame();
        return condition.getAsBoolean();
    }

    /** The live attackers in the view (the craft's x plus or minus 9.6, below the top). */
    static List<Actor> inView(GameWorld world)
    {
        List<Actor> seen = new ArrayList<Actor>();
        for(Object o : world.entities)
            seen.add((Actor)o);
        for(Object o : world.shieldShips)
            seen.add((Actor)o);
        seen.removeIf(a -> a.state != 0 || Math.abs(a.position.x - world.viewCenterX) >= 9.6f || a.position.y >= 12.8f);
        return seen;
    }

    /** The width of a HUD bar, sprite n of the last batch drawn (the ammo, shield, EMP batch). */
    static float bar(MissionScreen mission, int n, float centerX)
    {
        float[] v = mission.spriteBatch.verticesBuffer;
        assertEquals(centerX, (v[16 * n] + v[16 * n + 4]) / 2, 0.01f);
        return Math.abs(v[16 * n + 4] - v[16 * n]);
    }

    /** Draws one frame and reads back the text its font glyphs spell (each glyph is a batch). */
    String text()
    {
        StringBuilder text = new StringBuilder();
        GLGraphics graphics = ((GLScreen)screen()).glGraphics;
        GL10 gl = graphics.gl;
        int[] bound = new int[1];
        FloatBuffer[] quad = new FloatBuffer[1];
        graphics.gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
            (proxy, method, args) -> {
                if(method.getName().equals("glBindTexture"))
                    bound[0] = (Integer)args[1];
                else if(method.getName().equals("glVertexPointer"))
                    quad[0] = (FloatBuffer)args[3];
                else if(method.getName().equals("glDrawElements") && (Integer)args[1] == 6)
                    text.append(glyph(bound[0], quad[0].get(2), quad[0].get(3)));
                return method.invoke(gl, args);
            });
        host.frame();
        graphics.gl = gl;
        return text.toString();
    }

    /** The character whose glyph region starts at u and ends at v on a font sheet, if any. */
    static String glyph(int texture, float u, float v)
    {
        boolean upper = texture == Assets.upperCaseFontTexture.textureId;
        if(!upper && texture != Assets.lowerCaseFontTexture.textureId)
            return "";
        TextureRegion[] glyphs = upper ? Assets.upperCaseGlyphs : Assets.lowerCaseGlyphs;
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz:.!";
        for(int i = 0; i < glyphs.length; i++)
            if(glyphs[i] != null && glyphs[i].u1 == u && glyphs[i].v2 == v)
                return upper ? chars.substring(i, i + 1).toUpperCase() : chars.substring(i, i + 1);
        return "";
    }

    /** Taps the middle of the results until one is taken; returns how many taps that took. */
    int tapUntilMenu(MissionScreen mission)
    {
        int taps = 0;
        while(screen() == mission && taps < 20000)
        {
            tap(240, 160);
            taps++;
        }
        assertTrue(screen() instanceof MenuScreen);
        return taps;
    }

    @Test
    public void missionSendsAttackersWalksMembersToTheTransportAndTheHudFollows() throws Exception
    {
        MissionScreen mission = enter();
        GameWorld world = mission.world;
        world.shield = 90; // a hit taken, so the repair shows
        // Before the first wave (no banner over the bars): each bar is 0.84 px per point.
        for(int i = 0; i < 90; i++)
        {
            host.frame();
            assertEquals(0.84f * world.shield, bar(mission, 0, 179), 0.01f);
            assertEquals(0.84f * world.ammo, bar(mission, 2, 279), 0.01f);
            assertEquals(0.84f * world.empChargePercent, bar(mission, 8, 442), 0.01f);
        }
        assertTrue(world.ammo < 95 && world.shield > 91 && world.empChargePercent > 5);

        assertTrue(until(() -> !world.entities.isEmpty(), 30));
        assertFalse(world.teamMembers.isEmpty());
        Actor attacker = (Actor)world.entities.get(0);
        Pedestrian member = (Pedestrian)world.teamMembers.get(0);
        Vector2 attackerAt = new Vector2().copy(attacker.position);
        Vector2 memberAt = new Vector2().copy(member.position);
        host.frames(30);
        assertTrue(attacker.position.distanceSquaredTo(attackerAt) > 0.01f);
        assertTrue(member.position.distanceSquaredTo(memberAt) > 0.01f);

        assertTrue(until(() -> GameWorld.transportCount > 0, 200));
        assertNotNull(world.transportShip);
        assertEquals(MissionScreen.GAME_RUNNING, mission.state);

        // The next member aboard fills the seats; the ship leaves drawing its beam in.
        world.transportShip.passengers = 4;
        assertTrue(until(() -> world.transportShip.full, 100));
        host.frames(90);
        assertEquals(0.1f, mission.worldRenderer.beamScale, 0.001f);
    }

    @Test
    public void slidersSteerTheCraftAndTurnTheGunWhoseShotsDestroyAttackers() throws Exception
    {
        MissionScreen mission = enter();
        GameWorld world = mission.world;
        Parachutist craft = world.player;

        // Left slider: right of its rest steers right, left of it steers left, lifted stops.
        float x = craft.position.x;
        touch(MotionEvent.ACTION_DOWN, 90, SLIDER_Y);
        host.frames(30);
        touch(MotionEvent.ACTION_UP, 90, SLIDER_Y);
        assertTrue(craft.position.x > x + 1);
        host.frames(2);
        x = craft.position.x;
        host.frames(10);
        assertEquals(x, craft.position.x, 0);
        touch(MotionEvent.ACTION_DOWN, 40, SLIDER_Y);
        host.frames(30);
        touch(MotionEvent.ACTION_UP, 40, SLIDER_Y);
        assertTrue(craft.position.x < x - 1);

        // Right slider: left of its rest turns the gun at 70 degrees a second, right of it back.
        touch(MotionEvent.ACTION_DOWN, 400, SLIDER_Y);
        host.frames(15);
        assertEquals(35, craft.aimAngle, 5);
        touch(MotionEvent.ACTION_MOVE, 432, SLIDER_Y);
        host.frames(6);
        assertEquals(21, craft.aimAngle, 5);
        touch(MotionEvent.ACTION_UP, 432, SLIDER_Y);
        host.frames(10);
        assertTrue(world.shots.stream().anyMatch(shot -> ((Bubble)shot).angle == craft.angleRad));

        // Aimed at the nearest attacker in view, the shots destroy one.
        touch(MotionEvent.ACTION_DOWN, 416, SLIDER_Y);
        for(int i = 0; i < 30 * 150 && GameWorld.destroyedCount == 0; i++)
        {
            int hold = 416;
            Actor target = null;
            for(Actor a : inView(world))
                if(target == null || Math.abs(a.position.x - craft.position.x) < Math.abs(target.position.x - craft.position.x))
                    target = a;
            if(target != null)
            {
                double want = Math.toDegrees(Math.atan2(target.position.y - craft.canopyY, target.position.x - craft.canopyX));
                double turn = ((want - craft.angleDeg) % 360 + 540) % 360 - 180;
                hold = turn > 2 ? 400 : turn < -2 ? 432 : 416;
            }
            touch(MotionEvent.ACTION_MOVE, hold, SLIDER_Y);
            host.frame();
        }
        touch(MotionEvent.ACTION_UP, 416, SLIDER_Y);
        assertTrue(GameWorld.destroyedCount > 0);
        assertEquals(MissionScreen.GAME_RUNNING, mission.state);
    }

    /** A tap on the craft as drawn (the view's left edge is the camera x less 9.6). */
    void tapCraft(GameWorld world)
    {
        float left = Renderer.viewport.center.x - 9.6f;
        tap((world.player.position.x - left) * 25, 320 - (world.player.position.y + 0.5f) * 25);
    }

    @Test
    public void touchingTheCraftWithTheChargeFullSetsOffTheEmpOnTheAttackersInView() throws Exception
    {
        MissionScreen mission = enter();
        GameWorld world = mission.world;
        host.frames(30);
        tapCraft(world);
        assertFalse(world.empOn);

        // Motherships take the EMP as damage only; the others in view are destroyed.
        assertTrue(until(() -> world.empCharged && inView(world).stream().anyMatch(a -> a.type != 6 && a.type != 7), 150));
        List<Actor> hit = inView(world);
        hit.removeIf(a -> a.type == 6 || a.type == 7);
        int removed = GameWorld.destroyedCount;
        tapCraft(world);
        assertTrue(world.empOn);
        assertFalse(world.empCharged);
        assertTrue(world.empChargePercent < 1);
        for(Actor a : hit)
            assertNotEquals(0, a.state);
        assertTrue(GameWorld.destroyedCount >= removed + hit.size());
    }

    @Test
    public void pauseButtonFreezesTheMissionPlayResumesItAndMenuLeavesIt() throws Exception
    {
        MissionScreen mission = enter();
        GameWorld world = mission.world;
        host.frames(30);
        tap(448, 32); // pause
        assertEquals(MissionScreen.GAME_PAUSED, mission.state);
        assertTrue(host.textures().contains("textUI.png"));
        float charge = world.empCharge;
        float ammo = world.ammo;
        host.frames(60);
        assertEquals(charge, world.empCharge, 0);
        assertEquals(ammo, world.ammo, 0);

        tap(240, 60); // play
        assertEquals(MissionScreen.GAME_RUNNING, mission.state);
        host.frames(30);
        assertTrue(world.empCharge > charge + 0.9f);
        assertFalse(host.textures().contains("textUI.png"));

        tap(448, 32);
        tap(250, 185); // menu
        assertTrue(screen() instanceof MenuScreen);
    }

    @Test
    public void lastMemberTransportedCompletesTheMissionWhoseResultsShowCountsAndRank() throws Exception
    {
        MissionScreen mission = enter();
        GameWorld world = mission.world;
        // Near the end: the first member out is the last of the team, every wave has been, 111
        // were transported and 38 lost before.
        assertTrue(until(() -> !world.teamMembers.isEmpty(), 10));
        assertTrue(world.entities.isEmpty());
        Pedestrian.created = GameWorld.TEAM_SIZE;
        world.wave = GameWorld.WAVES.length;
        GameWorld.transportCount = 111;
        GameWorld.lostCount = 38;

        assertTrue(until(() -> mission.state != MissionScreen.GAME_RUNNING, 150));
        assertEquals(MissionScreen.GAME_LEVEL_END, mission.state);
        assertTrue(world.playerDestroyed);
        String results = text();
        assertTrue(results, results.contains("MISSIONCOMPLETE!youachievedthegunnerrankofWIZARD"));
        assertTrue(results, results.contains("teammemberstransported112teammembercasualties38enemiesdestroyed0"));

        // The first tap comes before the delay and is ignored.
        assertTrue(tapUntilMenu(mission) > 1);
        assertFalse(GameWorld.levelEnded);
    }

    @Test
    public void craftDestroyedFailsTheMissionWhoseResultsShowTheCounts() throws Exception
    {
        MissionScreen mission = enter();
        GameWorld world = mission.world;
        // The shield nearly gone, 60 members transported and 20 lost before.
        world.shield = 1;
        GameWorld.transportCount = 60;
        GameWorld.lostCount = 20;

        assertTrue(until(() -> mission.state != MissionScreen.GAME_RUNNING, 400));
        assertEquals(MissionScreen.GAME_OVER, mission.state);
        assertFalse(world.isPlayerAlive());
        String results = "";
        for(int i = 0; i < 300 && !results.contains("MISSIONFAILED!"); i++)
            results = text();
        assertTrue(results, results.contains("MISSIONFAILED!"));
        assertTrue(mission.finalTransferred >= 60 && mission.finalLost >= 20);
        assertTrue(results, results.contains("teammemberstransported" + mission.finalTransferred
            + "teammembercasualties" + mission.finalLost + "enemiesdestroyed" + GameWorld.destroyedCount));

        // Left and back while the results show: the music comes back with the menu.
        pause();
        resume();
        tapUntilMenu(mission);
        assertTrue(((AndroidMusic)Assets.backgroundMusic).player.isPlaying());
    }
}
