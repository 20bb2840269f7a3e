package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The mission: the player craft, the attackers, the team members and the transport ship.
 */
public final class GameWorld {

	// mission totals, read by MissionScreen
	static int transportCount = 0;
	static int lostCount = 0;
	static int removedCount = 0;
	static int breachCount = 0;
	static int pickupCount = 0;
	static int killCount = 0;

	static boolean levelEnded = false;
	static boolean levelComplete = false;
	static boolean warnLeft = false;
	static boolean warnRight = false;
	static boolean flashing = false;
	static boolean enemyNearby = false;

	// seconds an off-screen capsule waits before it charges (Monster)
	static float spawnLimit = 10f;

	final Parachutist player;
	Parachutist secondPlayer = null;
	Parachutist shadowPlayer = null;
	Rocket waveController = null;
	GameEvents listener;

	final List entities = new ArrayList();
	final List hunters = new ArrayList();
	final List particles = new ArrayList();
	final List soldiers = new ArrayList();
	final List bubbles = new ArrayList();
	final List projectiles = new ArrayList();
	final List barriers = new ArrayList();
	final List spinners = new ArrayList();

	int mothershipCount, droneCount, stealthCount, hunterCount, crawlerCount;
	int gunshipCount, ufoCount, sentryCount, cannonCount, spacemanCount;

	float ammo = 100;
	float shield = 100;
	float healthPercent = 0;
	float angle = 0;
	boolean angleFull = false;
	boolean detonate = false;
	boolean stageActive = false;
	boolean isEndOver = false;
	boolean playerDestroyed = false;
	boolean restarting = false;
	boolean empOn = false;
	boolean paused = false;
	float laneOffset = 6.4f;
	float playerX = 28.8f;

	final ObjectPool planePool, drifterPool, pedestrianPool, bubblePool, bobberPool;
	final ObjectPool spinnerPool, debrisPool, bulletPool, pelletPool, sparkPool, debris2Pool;
	final ObjectPool shuttlePool, asteroidPool, birdPool, landingPool, beetlePool, cometPool;
	final ObjectPool ufoPool, hopper2Pool, gridRunnerPool, critterPool, hopperPool;

	public GameWorld() {
		planePool = new ObjectPool(new ObjectFactory01(this), 5);
		drifterPool = new ObjectPool(new ObjectFactory02(this), 10);
		pedestrianPool = new ObjectPool(new ObjectFactory03(this), 50);
		bubblePool = new ObjectPool(new ObjectFactory04(this), 50);
		bobberPool = new ObjectPool(new ObjectFactory05(this), 30);
		spinnerPool = new ObjectPool(new ObjectFactory06(this), 30);
		debrisPool = new ObjectPool(new ObjectFactory07(this), 30);
		bulletPool = new ObjectPool(new ObjectFactory08(this), 30);
		pelletPool = new ObjectPool(new ObjectFactory09(this), 30);
		sparkPool = new ObjectPool(new ObjectFactory10(this), 30);
		debris2Pool = new ObjectPool(new ObjectFactory11(this), 10);
		shuttlePool = new ObjectPool(new ObjectFactory12(this), 5);
		asteroidPool = new ObjectPool(new ObjectFactory13(this), 20);
		birdPool = new ObjectPool(new ObjectFactory14(this), 20);
		landingPool = new ObjectPool(new ObjectFactory15(this), 10);
		beetlePool = new ObjectPool(new ObjectFactory16(this), 20);
		cometPool = new ObjectPool(new ObjectFactory17(this), 20);
		ufoPool = new ObjectPool(new ObjectFactory18(this), 20);
		hopper2Pool = new ObjectPool(new ObjectFactory19(this), 20);
		gridRunnerPool = new ObjectPool(new ObjectFactory20(this), 20);
		critterPool = new ObjectPool(new ObjectFactory21(this), 20);
		hopperPool = new ObjectPool(new ObjectFactory22(this), 20);

		player = new Parachutist(28.8f, 2.35f, Parachutist.TYPE_NONE);

		levelEnded = false;
		levelComplete = false;
		warnLeft = false;
		warnRight = false;
		flashing = false;
		enemyNearby = false;
		removedCount = 0;
		breachCount = 0;
		pickupCount = 0;
		killCount = 0;
	}

	public void setListener(GameEvents listener) {
		this.listener = listener;
	}

	public void fireBomb() {
	}

	public void update(float deltaTime, float[] steerInput) {
		player.update(deltaTime, steerInput);
	}

	public boolean isPlayerAlive() {
		return !restarting;
	}
}
