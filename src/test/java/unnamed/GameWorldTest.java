/*
 * Tests the rules of GameWorld one at a time, each on a fresh world built in setUp. A dynamic
 * proxy stands in for the GameEvents listener and counts each call by method name in the events
 * map, which count() reads back. Helpers place comets, still shots, pellets, critters and team
 * members straight into the world's lists. Each test then advances time with fixed DT steps and
 * empty steering, and checks fields, static counters and event counts. The craft and attacker
 * tests at the end drive their objects directly, without a world.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules GameWorld rests on. Each test sets the world up near a transition and drives
 * update(); the transition itself comes from the world.
 */
public class GameWorldTest {

	/**
	 * One update step is 1/60 s, so run(1f) makes the loop bound 60 and performs 60 updates.
	 */
	static final float DT = 1f / 60f;
	static final float[] NO_STEERING = { 0f, 0f };

	GameWorld world;
	/**
	 * Holds how many times each listener method was called, keyed by method name; it is refilled
	 * from scratch for each test instance.
	 */
	final Map<String, Integer> events = new HashMap<String, Integer>();

	@Before
	public void setUp() {
		// Set before the world is constructed, so the new world is built with this static setting
		// already in place.
		Settings.rookie = true;
		world = new GameWorld();
		// The proxy answers every GameEvents method by counting it and returning null, which only
		// works while those methods return void or an object type.
		world.setListener((GameEvents) Proxy.newProxyInstance(GameEvents.class.getClassLoader(),
				new Class[] { GameEvents.class }, (proxy, method, args) -> {
					events.merge(method.getName(), 1, Integer::sum);
					return null;
				}));
		// Both counters are static and outlive a world, so they are zeroed for each test; the
		// exact counts asserted later depend on it.
		GameWorld.transportCount = 0;
		GameWorld.lostCount = 0;
	}

	/**
	 * No waves, capsules or hatch members beyond what a test places; the gun points at the ground.
	 * With nothing placed the level would complete at once, so tests that need it running keep a
	 * member on the way.
	 */
	private void quiet() {
		world.wave = GameWorld.WAVES.length;
		Pedestrian.created = GameWorld.TEAM_SIZE;
		world.player.aimAngle = 180;
	}

	private void run(float seconds) {
		for (int i = 0; i < seconds / DT; i++)
			world.update(DT, NO_STEERING);
	}

	/**
	 * Checks the condition after each update and stops at the first one where it holds; for
	 * example, runUntil(2f, ...) gives up after 120 updates and returns false.
	 */
	private boolean runUntil(float seconds, BooleanSupplier done) {
		for (int i = 0; i < seconds / DT; i++) {
			world.update(DT, NO_STEERING);
			if (done.getAsBoolean())
				return true;
		}
		return false;
	}

	private int count(String event) {
		Integer n = events.get(event);
		// A method the listener never received has no key, which reads as zero.
		return n == null ? 0 : n;
	}

	private Comet comet(float x, float y, float health) {
		Comet c = new Comet();
		// reset runs before the position and health are set, so the values given here are the ones
		// the test starts from.
		c.reset();
		c.setPosition(x, y);
		c.health = health;
		world.entities.add(c);
		return c;
	}

	/** A shot standing still at (x, y), so it meets whatever is there on the next update. */
	private Bubble shotAt(float x, float y) {
		Bubble b = new Bubble();
		b.init(x, y, 0, 0, 0, Bubble.SMALL);
		world.shots.add(b);
		return b;
	}

	/** An enemy pellet standing where the craft is. */
	private void pelletAtCraft() {
		Pellet p = new Pellet();
		p.velocity.set(0, 0);
		p.position.set(world.player.position.x, 3f);
		world.projectiles.add(p);
	}

	private Critter critterOver(float x, float y) {
		Critter c = new Critter();
		c.reset();
		c.setPosition(x, y);
		// The target is the starting point, so the critter starts out aiming at the spot where it
		// was placed.
		c.targetX = x;
		c.targetY = y;
		world.entities.add(c);
		return c;
	}

	private Pedestrian member(int hatch) {
		Pedestrian p = new Pedestrian();
		p.spawnFacing(hatch);
		world.teamMembers.add(p);
		return p;
	}

	@Test
	public void shotsLowerHealthDestroyAtZeroAndAreAbsorbedByShields() {
		quiet();
		Comet hurt = comet(22f, 9f, 100f);
		Comet last = comet(26f, 9f, 25f);
		Comet shielded = comet(34f, 9f, 25f);
		shielded.invulnerable = true;
		shotAt(22f, 9f);
		shotAt(26f, 9f);
		shotAt(34f, 9f);

		world.update(DT, NO_STEERING);

		assertEquals(100f - GameWorld.SHOT_DAMAGE, hurt.health, 0.001f);
		assertEquals(0, hurt.state);
		// With 25 health, one shot takes this comet to state 1, the destroyed state that also
		// raises destroyedCount; the shielded comet at the same health stays at state 0.
		assertEquals(1, last.state);
		assertEquals(25f, shielded.health, 0.001f);
		assertEquals(0, shielded.state);
		assertEquals(1, GameWorld.destroyedCount);
		assertEquals(1, count("explosion"));
		assertTrue("every shot stops where it hits", world.shots.isEmpty());
	}

	@Test
	public void projectilesLowerTheShieldAndDestroyTheCraftAtZero() {
		member(1);
		quiet();
		pelletAtCraft();

		world.update(DT, NO_STEERING);

		assertEquals(100f - GameWorld.PROJECTILE_DAMAGE, world.shield, 0.1f);
		assertTrue(world.projectiles.isEmpty());
		assertTrue(world.isPlayerAlive());
		assertEquals(1, count("collision"));

		// Five points of shield is less than one pellet's damage, so the shield must stop at
		// exactly 0 and the craft must die.
		world.shield = 5f;
		pelletAtCraft();

		world.update(DT, NO_STEERING);

		assertFalse(world.isPlayerAlive());
		assertEquals(0f, world.shield, 0f);
	}

	@Test
	public void critterCarriesItsMemberOffTheFieldAndTheMemberIsLost() {
		Pedestrian p = member(-1);
		quiet();
		Critter c = critterOver(8f, 9f);

		// Allows up to 60 simulated seconds (3600 updates) for the critter to reach its member and
		// carry it off.
		assertTrue(runUntil(60f, () -> GameWorld.lostCount == 1));

		assertTrue(world.teamMembers.isEmpty());
		assertEquals(1, GameWorld.killCount);
		assertEquals(0, GameWorld.transportCount);
		// The capture sound differs by the member's gender, so the expected event name is chosen
		// the same way.
		assertEquals(1, count(p.gender == Gender.WOMAN ? "womanCapture" : "manCapture2"));
	}

	@Test
	public void shotCritterLetsGoOfItsMemberWhoIsNotLost() {
		Pedestrian p = member(-1);
		quiet();
		Critter c = critterOver(8f, 9f);
		// The critter must be holding the member before it is shot, otherwise there would be no
		// release to test.
		assertTrue(runUntil(30f, () -> c.holding));
		// Health equal to one shot's damage means the single shot below destroys it.
		c.health = GameWorld.SHOT_DAMAGE;
		// the camera (Renderer) follows the craft; shots only live in view
		world.viewCenterX = c.position.x;
		shotAt(c.position.x, c.position.y);

		world.update(DT, NO_STEERING);

		assertEquals(1, c.state);
		// State 2 is what the member is expected to be in once its critter is destroyed.
		assertEquals(2, p.state);
		assertFalse(runUntil(20f, () -> GameWorld.lostCount > 0));
		assertTrue(world.teamMembers.contains(p));
	}

	@Test
	public void waitingMembersBoardTheTransportShipAndAreCounted() {
		member(1);
		member(-1);
		quiet();

		assertTrue(runUntil(150f, () -> GameWorld.transportCount == 2));

		assertTrue(world.teamMembers.isEmpty());
		assertEquals(0, GameWorld.lostCount);
		assertNotNull(world.transportShip);
		assertEquals(2, world.transportShip.passengers);
		// Two passengers do not fill the ship, so it stays on the field.
		assertFalse("the ship waits until its seats are full", world.transportShip.full);
		assertEquals(1, count("transportShipSound"));
	}

	@Test
	public void destroyedAttackerIsRemovedAfterItsExplosionAndRecycled() {
		quiet();
		Comet c = comet(24f, 9f, 25f);
		Bubble b = shotAt(24f, 9f);

		world.update(DT, NO_STEERING);

		assertEquals(1, c.state);
		assertTrue(world.entities.contains(c));
		// The exploding comet is still counted until its explosion has finished.
		assertEquals(1, world.insectCount);

		// Half a second beyond the explosion time leaves margin for the removal and for the flare
		// particles to burn out.
		run(GameWorld.EXPLODE_TIME + 0.5f);

		assertTrue(world.entities.isEmpty());
		assertEquals(0, world.insectCount);
		assertTrue("the flare has burnt out", world.particles.isEmpty());
		// The pools return the very objects that were freed, which shows the comet and the bubble
		// were handed back on removal.
		assertSame(c, world.cometPool.obtain());
		assertSame(b, world.bubblePool.obtain());
	}

	@Test
	public void waveStartsAfterAQuietPauseAndNotWhileAttackersRemain() {
		Pedestrian.created = GameWorld.TEAM_SIZE;
		world.player.aimAngle = 180;

		// quiet() is not used, so the wave counter starts at 0; half a second before the pause
		// ends nothing has spawned yet.
		run(GameWorld.WAVE_PAUSE - 0.5f);
		assertFalse(world.stageActive);
		assertTrue(world.entities.isEmpty());

		run(1f);
		assertTrue(world.stageActive);
		assertEquals(1, world.wave);
		assertEquals(GameWorld.WAVES[0].length, world.entities.size());
		assertEquals(2, world.flyingAlligatorCount);
		assertEquals(1, world.insectCount);
		assertEquals(1, world.capsules.size());
		assertFalse(world.fieldClear);

		// The first wave's attackers are still alive, so two more pauses' worth of time must not
		// start wave 2.
		run(2 * GameWorld.WAVE_PAUSE);
		assertEquals(1, world.wave);
	}

	@Test
	public void levelCompletesWhenTheLastAttackerIsGoneAndEndsAfterTheEndSequence() {
		quiet();
		comet(24f, 9f, 25f);
		shotAt(24f, 9f);

		world.update(DT, NO_STEERING);
		// Destroying the last attacker is not enough; completion waits until its explosion is
		// over.
		assertFalse("not while the last attacker explodes", GameWorld.levelComplete);

		assertTrue(runUntil(2f, () -> GameWorld.levelComplete));
		run(1f);
		// a shot still falling cannot lose a completed mission
		world.shield = 5f;
		pelletAtCraft();
		world.update(DT, NO_STEERING);
		assertTrue(world.isPlayerAlive());
		assertFalse(GameWorld.levelEnded);
		assertFalse(world.isEndOver);

		// the Renderer's signal that the end sequence has played
		world.playerDestroyed = true;
		world.update(DT, NO_STEERING);

		assertTrue(GameWorld.levelEnded);
		assertTrue(world.isEndOver);
		assertTrue(world.isPlayerAlive());
	}

	@Test
	public void levelDoesNotCompleteWhileMembersAreStillOnTheirWay() {
		member(1);
		quiet();

		run(3f);

		assertFalse(GameWorld.levelComplete);
	}

	@Test
	public void empChargesOverTimeAndHitsOnlyTheAttackersInView() {
		member(1);
		quiet();
		// The charge starts two seconds short of full: after 1 s it is still charging, and after
		// 2.5 s it is full and the percentage is exactly 100.
		world.empCharge = GameWorld.EMP_CHARGE_TIME - 2f;
		run(1f);
		assertFalse(world.empCharged);
		run(1.5f);
		assertTrue(world.empCharged);
		assertEquals(100f, world.empChargePercent, 0.001f);

		Comet seen = comet(24f, 9f, 100f);
		// The shielded comet in view is still destroyed, so the EMP does not respect
		// invulnerability; the comet at x 50 is outside the view and stays at state 0.
		seen.invulnerable = true;
		Comet away = comet(50f, 9f, 100f);
		// MissionScreen sets detonate when the player touches the craft
		world.detonate = true;
		world.fireEmp();

		assertEquals(1, seen.state);
		assertEquals(0, away.state);
		assertTrue(world.empOn);
		// Firing uses up the detonate request, so the same touch cannot fire twice.
		assertFalse(world.detonate);
		assertEquals(1, count("antiFireBlast"));
	}

	@Test
	public void gunFiresOnlyWhileThereIsAmmoAndReloadsOverTime() {
		member(1);
		quiet();
		world.player.aimAngle = 0;
		// Two rounds of ammo allow exactly two shots; once below one round the gun stays silent
		// until it has reloaded.
		world.ammo = 2f;

		run(2f);
		assertEquals(2, count("shot"));
		assertTrue(world.ammo < 1f);

		run(GameWorld.RELOAD_INTERVAL);
		assertTrue(count("shot") > 2);
	}

	@Test
	public void shotCapsuleReleasesAPayloadThatTheCraftPicksUp() {
		member(1);
		quiet();
		world.shield = 50f;
		// capsule type 2 carries shield restoration (payload type 1)
		Monster m = new Monster(2);
		// The shot sits 0.05 to the right of the capsule, close enough to hit it on the first
		// update.
		m.setX(28.8f);
		m.setY(9f);
		m.wasLeft = true;
		world.capsules.add(m);
		shotAt(28.85f, 9f);

		world.update(DT, NO_STEERING);

		assertEquals(1, GameWorld.releasedCount);
		assertEquals(1, world.drops.size());
		assertFalse(m.wasLeft);

		// The released payload must reach the craft within LANDING_TIME; picking it up restores
		// the shield from 50 to 100.
		assertTrue(runUntil(GameWorld.LANDING_TIME, () -> world.drops.isEmpty()));
		assertEquals(100f, world.shield, 0.001f);
		assertEquals(2, count("bonus"));
	}

	@Test
	public void craftMeetsEachWallAgainAfterLeavingTheOther() {
		// The craft starts at x 5, left of the wall at 9.6, and a single update places it exactly
		// on that wall.
		Parachutist craft = new Parachutist(5f, 2.35f, Parachutist.TYPE_NONE);
		float[] right = { 4f, 0f };

		craft.update(DT, right);
		assertEquals("first contact with the left wall", 9.6f, craft.position.x, 0f);

		// Driven right without a stop, the craft must come to rest exactly at the wall at 48
		// rather than pass it.
		while (craft.position.x < 48f)
			craft.update(DT, right);
		assertEquals(48f, craft.position.x, 0f);
	}

	@Test
	public void attackersMoveOnAfterAJumpAnOutingPastTheEdgeAndASwayTurn() {
		Critter critter = new Critter();
		critter.reset();
		critter.setPosition(30f, 8f);
		// a jump from the right half heads left
		critter.jumping = critter.airborne = true;
		critter.grounded = false;
		critter.velocity.x = -3f;
		critter.triggerJump();
		critter.update(DT, 1f, 0f, 0f);
		assertFalse(critter.jumping);
		critter.targetX = 45f;
		// one long step: it moves before any new jump can start
		critter.update(1f, 1f, 0f, 0f);
		assertTrue("walks on to its target after landing", critter.position.x > 32f);

		Monster capsule = new Monster(1);
		capsule.setX(-1f);
		capsule.setVelocityX(-3.5f);
		capsule.update(DT);
		assertFalse("still off the field", capsule.onScreen);
		// Just left of the edge and heading right, two updates bring the capsule back on screen,
		// while at -1 heading left it stays off.
		capsule.setX(-0.01f);
		capsule.setVelocityX(3.5f);
		capsule.update(DT);
		capsule.update(DT);
		assertTrue("back on the field", capsule.onScreen);

		Plane plane = new Plane();
		plane.position.x = 20f;
		plane.reset(11);
		while (plane.swayTime < 2f)
			plane.update(DT, 1f, 0f, 0f);
		float turnedAt = plane.position.x;
		// From a sway time of 2 to 2.9 the plane must end up more than 2 units left of where it
		// stood at 2, having turned only once.
		while (plane.swayTime < 2.9f)
			plane.update(DT, 1f, 0f, 0f);
		assertTrue("turns once and flies on", plane.position.x < turnedAt - 2f);
	}
}
