package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The mission: the player craft with its ammo, shield and EMP charge, the attackers that come in
 * waves, the team members who walk from the hatches to the transport ship, and the collisions
 * between them. The field runs x 0..57.6 and y 0..12.8; the view is viewCenterX plus or minus
 * 9.6.
 */
public final class GameWorld {

	// "Your mining team consisting of 150 members" (BriefingScreen)
	static final int TEAM_SIZE = 150;
	static final float VIEW_HALF_WIDTH = 9.6f;

	// player craft
	static final float FIRE_INTERVAL = 0.25f;
	static final float SHOT_SPEED = 10f;
	static final float SHOT_DAMAGE = 25f;
	static final float RELOAD_INTERVAL = 5f;
	static final float RELOAD_SHOTS = 5f;
	static final float REPAIR_RATE = 0.5f;
	static final float EMP_CHARGE_TIME = 40f;
	static final float EMP_TIME = 2f;
	static final float EMP_DAMAGE = 100f;
	static final float GUN_UPGRADE_TIME = 20f;

	// damage taken; the per-second values apply while the contact lasts
	static final float CONTACT_DAMAGE = 15f;
	static final float BEAM_DAMAGE = 40f;
	static final float PROJECTILE_DAMAGE = 10f;
	static final float MEMBER_HIT = 50f;

	// Plane, Beetle and Drifter have no health field, so they count hits instead
	static final int PLANE_HITS = 12;
	static final int COUNTED_HITS = 4;
	static final float EXPLODE_TIME = 1.2f;

	// waves, hatches, motherships and payloads
	static final float WAVE_PAUSE = 5f;
	static final float WAVE_INTERVAL = 60f;
	static final float HATCH_TIME = 1f;
	static final float MEMBER_INTERVAL = 2f;
	static final float MEMBER_DELAY = 0.5f;
	static final float RELEASE_INTERVAL = 5f;
	static final float LANDING_TIME = 15f;
	static final int TRANSPORT_SEATS = 5;

	// chance per second that an attacker in view fires
	static final float COMET_FIRE = 0.3f;
	static final float SPIKE_FIRE = 0.2f;
	static final float RUNNER_FIRE = 0.5f;

	/**
	 * Actor types of each wave; 8 is a Drifter (shield ship), 6 a Plane and 7 a Shuttle.
	 */
	static final int[][] WAVES = {
		{ 14, 14, 4 },
		{ 14, 1, 1, 4 },
		{ 14, 14, 2, 6 },
		{ 14, 15, 15, 8, 4 },
		{ 14, 14, 1, 2, 2, 6 },
		{ 14, 4, 4, 15, 8, 7 },
		{ 14, 14, 1, 1, 2, 15, 6 },
		{ 14, 14, 4, 15, 8, 8, 6, 7 },
	};

	// the attackers a Shuttle releases
	static final int[] RELEASED = { 1, 2, 4, 14, 15 };

	// mission totals, read by MissionScreen
	static int transportCount = 0;
	static int lostCount = 0;
	static int destroyedCount = 0;
	static int neutralizedCount = 0;
	static int releasedCount = 0;
	static int killCount = 0;

	static boolean levelEnded = false;
	static boolean levelComplete = false;
	static boolean warnLeft = false;
	static boolean warnRight = false;
	static boolean flashing = false;
	static boolean enemyNearby = false;

	// seconds an off-screen type-4 capsule waits before it charges (Monster)
	static float spawnLimit = 10f;

	final Parachutist player;
	Parachutist secondPlayer = null;
	Parachutist shadowPlayer = null;
	Rocket transportShip = null;
	GameEvents listener;

	final List entities = new ArrayList();
	final List shieldShips = new ArrayList();
	final List particles = new ArrayList();
	final List teamMembers = new ArrayList();
	final List shots = new ArrayList();
	final List projectiles = new ArrayList();
	final List capsules = new ArrayList();
	final List drops = new ArrayList();

	int mothershipCount, masterMothershipCount, stealthCount, shieldShipCount, scorpionCount;
	int groundAlligatorCount, ufoCount, spikedInvaderCount, insectCount, flyingAlligatorCount;

	// HUD: ammo and shield run 0..100; empChargePercent is the EMP charge in percent, empCharge its
	// seconds
	float ammo = 100;
	float shield = 100;
	float empChargePercent = 0;
	float empCharge = 0;
	boolean empCharged = false;
	boolean detonate = false;
	boolean stageActive = false;
	boolean isEndOver = false;
	boolean playerDestroyed = false;
	boolean craftDestroyed = false;
	boolean empOn = false;
	boolean fieldClear = false;
	float laneOffset = 6.4f;
	float viewCenterX;

	// rookie (Settings.rookie) plays at 1, pro faster
	final float pace;
	float fireTimer = 0;
	float reloadTimer = 0;
	float gunTimer = 0;
	float empTimer = 0;
	int wave = 0;
	float waveTimer = 0;
	float quietTimer = 0;
	float hatchTimer = 0;
	int hatchSide = 1;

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
		viewCenterX = player.position.x;
		pace = Settings.rookie ? 1f : 1.4f;

		// Statics outlive a mission. MissionScreen zeroes transportCount and lostCount itself,
		// after this constructor has run.
		levelEnded = false;
		levelComplete = false;
		warnLeft = false;
		warnRight = false;
		flashing = false;
		enemyNearby = false;
		destroyedCount = 0;
		neutralizedCount = 0;
		releasedCount = 0;
		killCount = 0;
		spawnLimit = 10f / pace;
		Pedestrian.created = 0;
	}

	public void setListener(GameEvents listener) {
		this.listener = listener;
	}

	/**
	 * Sets off the EMP once the screen has set detonate (the player touched the craft with the
	 * charge full): every attacker in view takes EMP_DAMAGE, shields or not, and the enemy
	 * projectiles in view are neutralized.
	 */
	public void fireEmp() {
		if (!detonate)
			return;
		detonate = false;
		empOn = true;
		empTimer = 0;
		listener.antiFireBlast();

		for (int i = 0; i < entities.size(); i++) {
			Actor a = (Actor) entities.get(i);
			if (a.state == 0 && inView(a.position)) {
				a.invulnerable = false;
				hit(a, EMP_DAMAGE);
			}
		}
		for (int i = 0; i < shieldShips.size(); i++) {
			Actor d = (Actor) shieldShips.get(i);
			if (d.state == 0 && inView(d.position))
				hit(d, EMP_DAMAGE);
		}
		for (int i = projectiles.size() - 1; i >= 0; i--) {
			Body p = (Body) projectiles.get(i);
			if (inView(p.position) && !spent(p)) {
				neutralizedCount++;
				spend(i);
			}
		}
	}

	public void update(float deltaTime, float[] steerInput) {
		if (empOn) {
			empTimer += deltaTime;
			if (empTimer > EMP_TIME)
				empOn = false;
		}

		if (!craftDestroyed && !levelComplete) {
			updatePlayer(deltaTime, steerInput);
			updateWaves(deltaTime);
			updateHatches(deltaTime);
		}

		linkCritters();
		updateActors(deltaTime);
		updateTransport(deltaTime);
		updateMembers(deltaTime);
		updateShots(deltaTime);
		updateLandings(deltaTime);

		checkShots();
		// a completed mission stays complete whatever is still falling
		if (!craftDestroyed && !levelComplete)
			checkCraft(deltaTime);
		checkMembers(deltaTime);

		removeWrecks();
		countTypes();

		// "all living team members have been transported to safety and all attackers must be
		// destroyed" (BriefingScreen)
		if (!levelComplete && !craftDestroyed && Pedestrian.created >= TEAM_SIZE && wave >= WAVES.length
				&& teamMembers.isEmpty() && entities.isEmpty() && shieldShips.isEmpty()) {
			levelComplete = true;
			// the Renderer plays the end sequence from the craft's state time
			player.stateTime = 0;
		}
		// the Renderer sets playerDestroyed when the end sequence has played
		if (levelComplete && playerDestroyed) {
			levelEnded = true;
			isEndOver = true;
		}
	}

	/**
	 * True while the craft has not been destroyed.
	 */
	public boolean isPlayerAlive() {
		return !craftDestroyed;
	}

	/**
	 * Steers the craft, repairs, reloads and charges it, and fires its gun while there is ammo.
	 */
	private void updatePlayer(float deltaTime, float[] steerInput) {
		if (steerInput[0] != 0)
			player.kicking = true;
		player.update(deltaTime, steerInput);
		// the hit overlay ends once the craft has shown it for its slide limit
		if (player.overtime) {
			player.sliding = false;
			player.overtime = false;
		}

		// "Your craft will slowly repair and reload over time."
		shield = Math.min(100, shield + REPAIR_RATE * deltaTime);
		reloadTimer += deltaTime;
		if (reloadTimer > RELOAD_INTERVAL) {
			reloadTimer = 0;
			ammo = Math.min(100, ammo + RELOAD_SHOTS);
		}
		empCharge = Math.min(EMP_CHARGE_TIME, empCharge + deltaTime);
		empChargePercent = empCharge / EMP_CHARGE_TIME * 100f;
		if (empCharge >= EMP_CHARGE_TIME)
			empCharged = true;
		if (gunTimer > 0)
			gunTimer -= deltaTime;

		fireTimer += deltaTime;
		if (ammo >= 1 && fireTimer > FIRE_INTERVAL) {
			fireTimer = 0;
			ammo -= 1;
			Bubble b = (Bubble) bubblePool.obtain();
			b.init(player.canopyX, player.canopyY, SHOT_SPEED, SHOT_SPEED, player.angleRad,
					gunTimer > 0 ? Bubble.LARGE : Bubble.SMALL);
			shots.add(b);
			listener.shot();
		}
	}

	/**
	 * Starts the next wave after a quiet pause with the field clear, or after WAVE_INTERVAL in
	 * any case. Each wave also brings a payload capsule.
	 */
	private void updateWaves(float deltaTime) {
		fieldClear = attackerCount() == 0;
		waveTimer += deltaTime;
		if (fieldClear)
			quietTimer += deltaTime;
		else
			quietTimer = 0;

		if (wave < WAVES.length && (quietTimer > WAVE_PAUSE / pace || waveTimer > WAVE_INTERVAL / pace)) {
			for (int type : WAVES[wave]) {
				if (type == 8)
					spawnHunter();
				else
					spawn(type, 4f + (float) Math.random() * 49.6f, 0);
			}
			spawnCapsule();
			wave++;
			waveTimer = 0;
			quietTimer = 0;
			stageActive = true;
		}
	}

	/**
	 * Opens the hatches in turn and lets one team member out of each; the fewer attackers there
	 * are, the sooner the next one comes.
	 */
	private void updateHatches(float deltaTime) {
		if (Pedestrian.created >= TEAM_SIZE)
			return;
		hatchTimer += deltaTime;
		if (!flashing) {
			if (hatchTimer > MEMBER_INTERVAL + MEMBER_DELAY * attackerCount()) {
				hatchSide = -hatchSide;
				warnLeft = hatchSide < 0;
				warnRight = hatchSide > 0;
				flashing = true;
				hatchTimer = 0;
				listener.hatchOpen();
			}
		} else if (hatchTimer > HATCH_TIME) {
			// spawnFacing(-1) starts at the left hatch, 1 at the right one
			Pedestrian p = (Pedestrian) pedestrianPool.obtain();
			p.spawnFacing(hatchSide);
			teamMembers.add(p);
			flashing = false;
			warnLeft = false;
			warnRight = false;
			hatchTimer = 0;
		}
	}

	/**
	 * Gives each free Critter the nearest member still walking to the pickup. enemyNearby tells
	 * the Critters to close in on their member, so it is set only while there is one to give and
	 * before the Critters update; a Critter that closes in without a member would hover.
	 */
	private void linkCritters() {
		enemyNearby = nearestMember(28.8f) != null;
		if (!enemyNearby)
			return;
		for (int i = 0; i < entities.size(); i++) {
			Actor a = (Actor) entities.get(i);
			if (a.type == 14 && a.state == 0 && ((Critter) a).partner == null)
				((Critter) a).attach(nearestMember(a.position.x));
		}
	}

	private Pedestrian nearestMember(float x) {
		Pedestrian nearest = null;
		for (int i = 0; i < teamMembers.size(); i++) {
			Pedestrian p = (Pedestrian) teamMembers.get(i);
			if (p.state == 0 && p.target == null && !p.done && !p.aboard
					&& (nearest == null || Math.abs(p.position.x - x) < Math.abs(nearest.position.x - x)))
				nearest = p;
		}
		return nearest;
	}

	private void updateActors(float deltaTime) {
		for (int i = 0; i < entities.size(); i++) {
			Actor a = (Actor) entities.get(i);
			if (a.state == 0)
				dodge(a);
			a.update(deltaTime, pace, player.position.y, player.position.x);
			if (a.state == 0)
				act(a, deltaTime);
		}

		for (int i = 0; i < shieldShips.size(); i++) {
			Drifter d = (Drifter) shieldShips.get(i);
			if (d.state == 0)
				aimHook(d);
			d.move(deltaTime);
			// the hook shields the attacker it reaches
			if (d.state == 0 && d.target != null
					&& OverlapTester.circleOverlapsRect(d.hook.tip, d.target.bounds)) {
				d.target.invulnerable = true;
				d.target.timeLeft = d.target.maxInvulnerableTime;
				d.target = null;
				d.halted = false;
				listener.shieldGiven();
			}
		}

		for (int i = capsules.size() - 1; i >= 0; i--) {
			Monster m = (Monster) capsules.get(i);
			m.update(deltaTime);
			// an emptied capsule flies on until it leaves the field
			if (m.hit && (m.position.x < -2f || m.position.x > 59.6f))
				capsules.remove(i);
		}
	}

	/**
	 * Attackers sidestep a shot that comes within their proximity circle, away from its side.
	 */
	private void dodge(Actor a) {
		Circle circle;
		if (a.type == 1)
			circle = ((Beetle) a).trail;
		else if (a.type == 2)
			circle = ((Ufo) a).circle;
		else if (a.type == 4)
			circle = ((Comet) a).hitbox;
		else if (a.type == 15)
			circle = ((Hopper2) a).trail;
		else
			return;

		int away = 0;
		for (int i = 0; i < shots.size(); i++) {
			Bubble b = (Bubble) shots.get(i);
			if (OverlapTester.circleContainsPoint(circle, b.position))
				away = b.position.x < a.position.x ? 1 : -1;
		}

		if (a.type == 1) {
			((Beetle) a).fleeLeft = away < 0;
			((Beetle) a).fleeRight = away > 0;
		} else if (a.type == 2) {
			((Ufo) a).movingLeft = away < 0;
			((Ufo) a).movingRight = away > 0;
		} else if (a.type == 15) {
			((Hopper2) a).fleeLeft = away < 0;
			((Hopper2) a).fleeRight = away > 0;
		} else if (away != 0 && !((Comet) a).swinging) {
			((Comet) a).startSwing();
		}
	}

	/**
	 * What a live attacker does after its move: motherships release attackers, the others fire,
	 * dive or capture.
	 */
	private void act(Actor a, float deltaTime) {
		boolean seen = inView(a.position);
		if (a.type == 6) {
			// a factory vessel drops its ground attacker each time it dips below y 6
			Plane p = (Plane) a;
			if (p.warnedHigh || p.flagB) {
				p.warnedHigh = false;
				p.flagB = false;
				p.dropping = true;
				spawn(p.type3, p.position.x, p.position.y);
				listener.newAlien();
			}
		} else if (a.type == 7) {
			Shuttle s = (Shuttle) a;
			s.releaseTimer += deltaTime;
			if (s.releaseTimer > RELEASE_INTERVAL / pace && s.position.y > 6f && s.position.y < 12.8f) {
				s.releaseTimer = 0;
				spawn(RELEASED[(int) (Math.random() * RELEASED.length)], 0, 0).position.set(s.position.x, s.position.y);
				listener.newAlien();
			}
		} else if (a.type == 1) {
			Beetle b = (Beetle) a;
			if (b.dropped) {
				b.dropped = false;
				if (seen) {
					Debris d = (Debris) debrisPool.obtain();
					d.velocity.x = b.position.x > player.position.x ? 1f : -1f;
					d.elapsed = 0;
					addProjectile(d, b.position.x, b.position.y);
					listener.stealthDive();
				}
			}
		} else if (a.type == 2) {
			if (((Ufo) a).diving && seen)
				listener.laser1();
		} else if (a.type == 4) {
			if (seen && !a.firing && Math.random() < COMET_FIRE * deltaTime * pace) {
				// the Renderer holds the firing frame while firing
				a.firing = true;
				Pellet p = (Pellet) pelletPool.obtain();
				float dx = a.position.x - player.position.x;
				float dy = a.position.y - player.position.y;
				float length = (float) Math.sqrt(dx * dx + dy * dy) + 0.001f;
				// a Pellet moves against its velocity, so this aims it at the craft
				p.velocity.set(dx / length * 5f, dy / length * 5f);
				addProjectile(p, a.position.x, a.position.y);
				listener.insectShot();
			}
		} else if (a.type == 11) {
			Hopper h = (Hopper) a;
			// in range of the craft the scorpion stings
			if (h.landed || h.hitRight) {
				listener.scorpion();
				if (!craftDestroyed && !levelComplete)
					hurtCraft(CONTACT_DAMAGE * deltaTime);
			}
		} else if (a.type == 13) {
			GridRunner g = (GridRunner) a;
			if ((g.threatLeft || g.threatRight) && !g.firing && Math.random() < RUNNER_FIRE * deltaTime * pace) {
				g.firing = true;
				Bullet b = (Bullet) bulletPool.obtain();
				b.exploding = false;
				b.hit = false;
				b.frame = 0;
				b.explosionWidth = 0.46875f;
				b.explosionHeight = 0.375f;
				b.timer = 0;
				// lobbed: it rises, turns down above y 5.5 and heads for the craft
				b.velocity.set(g.position.x > player.position.x ? 2f : -2f, -4f);
				addProjectile(b, g.position.x, g.position.y + 0.5f);
				listener.eggShot();
			}
		} else if (a.type == 15) {
			if (seen && Math.random() < SPIKE_FIRE * deltaTime * pace) {
				addProjectile((Body) spinnerPool.obtain(), a.position.x, a.position.y);
				listener.spikedShot();
			}
		} else if (a.type == 14) {
			carry((Critter) a);
		}
	}

	/**
	 * A Critter closing in on its member grabs it on contact and carries it up; above the field
	 * the member is lost (Pedestrian.setPosition knocks it out).
	 */
	private void carry(Critter c) {
		Pedestrian p = c.partner;
		if (p == null)
			return;
		if (c.attached && !c.holding && p.state == 0 && p.target == null
				&& OverlapTester.rectOverlapsRect(c.bounds, p.bounds)) {
			c.holding = true;
			p.target = c;
			p.paused = true;
			if (p.gender == Gender.WOMAN)
				listener.womanCapture();
			else
				listener.manCapture2();
			listener.alert();
		}
		if (c.holding && p.target == c)
			p.setPosition(c.position.x, c.position.y - 1f);
	}

	/**
	 * Sends the Drifter after an unshielded attacker, or lets it wander when there is none.
	 */
	private void aimHook(Drifter d) {
		if (d.target != null && (d.target.state != 0 || d.target.invulnerable)) {
			d.target = null;
			d.halted = false;
		}
		if (d.target == null) {
			for (int i = 0; i < entities.size(); i++) {
				Actor a = (Actor) entities.get(i);
				// only these count their shield time down
				if (a.state == 0 && !a.invulnerable
						&& (a.type == 1 || a.type == 2 || a.type == 4 || a.type == 14 || a.type == 15)) {
					d.target = a;
					d.halt();
					break;
				}
			}
		}
		if (d.target != null) {
			d.setTargetX(d.target.position.x);
			d.setTargetY(d.target.position.y);
		}
	}

	/**
	 * Brings the transport ship in when members wait at the pickup and lets as many board as it
	 * has seats; it leaves once full (Rocket.takeAboard) and comes back for the next ones.
	 */
	private void updateTransport(float deltaTime) {
		boolean waiting = false;
		int boarding = 0;
		for (int i = 0; i < teamMembers.size(); i++) {
			Pedestrian p = (Pedestrian) teamMembers.get(i);
			if (p.state == 0 && p.done) {
				waiting = true;
				if (p.chasing)
					boarding++;
			}
		}
		if (transportShip == null) {
			if (!waiting)
				return;
			transportShip = new Rocket();
		}
		Rocket ship = transportShip;
		if (waiting && !ship.outbound && !ship.returning) {
			// "The lesser the number of enemies around the faster your team will evacuate."
			// capped, so that one frame's step never skips the ship's home column (Rocket)
			if (attackerCount() == 0 && ship.velocity.x < 2f * ship.baseSpeedX)
				ship.boost();
			ship.launch();
			listener.transportShipSound();
		}
		ship.update(deltaTime);

		if (ship.atPickup && !ship.full) {
			for (int i = 0; i < teamMembers.size(); i++) {
				Pedestrian p = (Pedestrian) teamMembers.get(i);
				if (p.state == 0 && p.done && !p.chasing && boarding < TRANSPORT_SEATS - ship.passengers) {
					p.chasing = true;
					boarding++;
				}
			}
		}
	}

	private void updateMembers(float deltaTime) {
		float shipX = transportShip != null ? transportShip.position.x : 28.8f;
		float shipY = transportShip != null ? transportShip.position.y : 11f;
		for (int i = teamMembers.size() - 1; i >= 0; i--) {
			Pedestrian p = (Pedestrian) teamMembers.get(i);
			p.update(deltaTime, shipX, shipY);
			if (p.aboard) {
				// climbed into the transport ship
				transportCount++;
				transportShip.takeAboard();
				teamMembers.remove(i);
				pedestrianPool.recycle(p);
			} else if (p.state == 1) {
				lostCount++;
				teamMembers.remove(i);
				pedestrianPool.recycle(p);
			}
		}
	}

	private void updateShots(float deltaTime) {
		for (int i = shots.size() - 1; i >= 0; i--) {
			Bubble b = (Bubble) shots.get(i);
			b.update(deltaTime);
			if (Math.abs(b.position.x - viewCenterX) > VIEW_HALF_WIDTH + 0.5f || b.position.y > 12.8f
					|| b.position.y < groundY(b.position.x)) {
				shots.remove(i);
				bubblePool.recycle(b);
			}
		}

		for (int i = projectiles.size() - 1; i >= 0; i--) {
			Body p = (Body) projectiles.get(i);
			p.update(deltaTime);
			boolean gone = p.position.x < 0 || p.position.x > 57.6f || p.position.y < 0;
			if (p.kind == 8) {
				// a Bullet bursts on the ground and is gone once its burst has played
				Bullet b = (Bullet) p;
				if (!b.exploding && p.position.y < groundY(p.position.x))
					spend(i);
				gone = gone || (b.exploding && b.elapsedTime > b.maxLifetime);
			} else {
				gone = gone || p.position.y < groundY(p.position.x);
			}
			if (gone) {
				projectiles.remove(i);
				recycleProjectile(p);
			}
		}

		for (int i = particles.size() - 1; i >= 0; i--) {
			MovingEntity p = (MovingEntity) particles.get(i);
			p.move(deltaTime);
			boolean gone;
			if (p.layer == 3)
				gone = !((Bobber) p).alive;
			else if (p.layer == 0)
				gone = p.position.y <= 0;
			else
				gone = p.position.x < -1f || p.position.x > 58.6f || p.position.y < -1f || p.position.y > 14f;
			if (gone) {
				particles.remove(i);
				particlePool(p.layer).recycle(p);
			}
		}
	}

	/**
	 * Payloads drift down on their parachute, land on the slope below and wait there until the
	 * craft picks them up or LANDING_TIME has passed.
	 */
	private void updateLandings(float deltaTime) {
		for (int i = drops.size() - 1; i >= 0; i--) {
			Landing l = (Landing) drops.get(i);
			l.parachuteTime += deltaTime;
			if (!l.parachuteDone) {
				l.position.y -= l.velocity.y * deltaTime;
				l.parachuteAngle = 10f * (float) Math.sin(l.parachuteTime * 2f);
				float ground = groundY(l.position.x) + 0.35f;
				if (l.position.y <= ground) {
					l.position.y = ground;
					l.parachuteDone = true;
					int slope = slope(l.position.x);
					l.surfaceLeft = slope < 0;
					l.surfaceRight = slope > 0;
					l.surfaceCenter = slope == 0;
				}
			}
			l.bounds.position.copy(l.position).subtract(l.bounds.width / 2f, l.bounds.height / 2f);

			if (!craftDestroyed && !levelComplete && OverlapTester.rectOverlapsRect(l.bounds, player.bounds)) {
				collect(l);
				drops.remove(i);
				landingPool.recycle(l);
			} else if (l.parachuteDone && l.parachuteTime > LANDING_TIME) {
				drops.remove(i);
				landingPool.recycle(l);
			}
		}
	}

	/**
	 * Payload types in the briefing's order: ammunition, shield restoration, craft gun upgrade,
	 * craft speed boost.
	 */
	private void collect(Landing l) {
		if (l.type == 0) {
			ammo = Math.min(100, ammo + 50);
		} else if (l.type == 1) {
			shield = 100;
		} else if (l.type == 2) {
			gunTimer = GUN_UPGRADE_TIME;
		} else {
			player.boost();
			// the Renderer shows the exhaust while frame is above 0
			player.frame = 3;
		}
		listener.bonus();
	}

	/**
	 * The craft's shots against attackers, capsules and enemy projectiles; each shot stops at
	 * the first thing it hits and leaves a flare there.
	 */
	private void checkShots() {
		for (int i = shots.size() - 1; i >= 0; i--) {
			Bubble b = (Bubble) shots.get(i);
			float damage = b.sizeType == Bubble.LARGE ? 2 * SHOT_DAMAGE : SHOT_DAMAGE;
			if (shotHits(b, damage)) {
				flare(b.position.x, b.position.y);
				shots.remove(i);
				bubblePool.recycle(b);
			}
		}
	}

	private boolean shotHits(Bubble b, float damage) {
		for (int i = 0; i < entities.size(); i++) {
			Actor a = (Actor) entities.get(i);
			if (a.state != 0)
				continue;
			if (a.type == 6 && shotHitsPart((Plane) a, b, damage))
				return true;
			if (OverlapTester.rectOverlapsRect(b.bounds, a.bounds)) {
				// a shielded attacker absorbs the shot
				if (!a.invulnerable)
					hit(a, damage);
				return true;
			}
		}
		for (int i = 0; i < shieldShips.size(); i++) {
			Actor d = (Actor) shieldShips.get(i);
			if (d.state == 0 && OverlapTester.rectOverlapsRect(b.bounds, d.bounds)) {
				hit(d, damage);
				return true;
			}
		}
		for (int i = 0; i < capsules.size(); i++) {
			Monster m = (Monster) capsules.get(i);
			if (!m.hit && OverlapTester.rectOverlapsRect(b.bounds, m.bounds)) {
				release(m);
				return true;
			}
		}
		for (int i = 0; i < projectiles.size(); i++) {
			Body p = (Body) projectiles.get(i);
			if (!spent(p) && OverlapTester.rectOverlapsRect(b.bounds, p.bounds)) {
				neutralizedCount++;
				spend(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * A shot on one of the Plane's three thrusters knocks it off as falling debris.
	 */
	private boolean shotHitsPart(Plane p, Bubble b, float damage) {
		PlanePart part = null;
		if (p.leftVisible && OverlapTester.rectOverlapsRect(b.bounds, p.leftPart.bounds)) {
			part = p.leftPart;
			p.leftVisible = false;
		} else if (p.midVisible && OverlapTester.rectOverlapsRect(b.bounds, p.centerPart.bounds)) {
			part = p.centerPart;
			p.midVisible = false;
		} else if (p.rightVisible && OverlapTester.rectOverlapsRect(b.bounds, p.rightPart.bounds)) {
			part = p.rightPart;
			p.rightVisible = false;
		}
		if (part == null)
			return false;
		Debris2 d = (Debris2) debris2Pool.obtain();
		d.setState(part.position.x, part.position.y, p.velocity.x * 0.25f, 3f, part.slot);
		particles.add(d);
		hit(p, damage);
		return true;
	}

	/**
	 * Lowers the attacker's own health field and destroys it at zero.
	 */
	private void hit(Actor a, float damage) {
		boolean dead;
		int hits = (int) (damage / SHOT_DAMAGE);
		if (a.type == 2) {
			dead = (((Ufo) a).health -= damage) <= 0;
		} else if (a.type == 4) {
			dead = (((Comet) a).health -= damage) <= 0;
		} else if (a.type == 6) {
			Plane p = (Plane) a;
			p.hitCount2 += hits;
			p.hitPending = true;
			listener.motherShipHit();
			dead = p.hitCount2 >= PLANE_HITS || !(p.leftVisible || p.midVisible || p.rightVisible);
		} else if (a.type == 7) {
			// the larger mothership takes half damage
			dead = (((Shuttle) a).health -= damage / 2f) <= 0;
			listener.motherShipHit();
		} else if (a.type == 11) {
			dead = (((Hopper) a).health -= damage) <= 0;
		} else if (a.type == 13) {
			dead = (((GridRunner) a).health -= damage) <= 0;
			listener.groundAlligatorHit();
		} else if (a.type == 14) {
			dead = (((Critter) a).health -= damage) <= 0;
		} else if (a.type == 15) {
			dead = (((Hopper2) a).health -= damage) <= 0;
			listener.spikedHit();
		} else {
			// Beetle and Drifter have no health field
			a.hitCount += hits;
			dead = a.hitCount >= COUNTED_HITS;
		}
		if (dead) {
			a.startExplosion();
			destroyedCount++;
			if (a.type == 14) {
				// a Critter shot down lets go of the member it carries, who floats down
				Critter c = (Critter) a;
				if (c.holding && c.partner != null && c.partner.target == c)
					c.detach();
				listener.flyingAlligatorKilled();
			} else if (a.type == 6 || a.type == 7) {
				listener.tankExplode();
			} else {
				listener.explosion(a.type);
			}
		}
	}

	/**
	 * "shoot capsule to release payload": the payload drops on its parachute and the empty
	 * capsule flies on.
	 */
	private void release(Monster m) {
		m.hit = true;
		m.wasLeft = false;
		Landing l = (Landing) landingPool.obtain();
		l.reset(m.position.x, m.position.y, m.type2 - 1);
		drops.add(l);
		releasedCount++;
		listener.bonus();
	}

	/**
	 * Attackers, their beams and projectiles against the craft.
	 */
	private void checkCraft(float deltaTime) {
		Rectangle craft = player.bounds;
		for (int i = 0; i < entities.size(); i++) {
			Actor a = (Actor) entities.get(i);
			if (a.state != 0)
				continue;
			// the scorpion stings from its attack pose instead (act)
			if (a.type != 11 && OverlapTester.rectOverlapsRect(a.bounds, craft))
				hurtCraft(CONTACT_DAMAGE * deltaTime);
			if (a.type == 2 && OverlapTester.rectOverlapsRect(((Ufo) a).collider, craft))
				hurtCraft(BEAM_DAMAGE * deltaTime);
			if (a.type == 14 && OverlapTester.rectOverlapsRect(((Critter) a).hitbox, craft))
				hurtCraft(BEAM_DAMAGE * deltaTime);
		}
		for (int i = 0; i < shieldShips.size(); i++) {
			Actor d = (Actor) shieldShips.get(i);
			if (d.state == 0 && OverlapTester.rectOverlapsRect(d.bounds, craft))
				hurtCraft(CONTACT_DAMAGE * deltaTime);
		}
		for (int i = projectiles.size() - 1; i >= 0; i--) {
			Body p = (Body) projectiles.get(i);
			if (!craftDestroyed && !spent(p) && OverlapTester.rectOverlapsRect(p.bounds, craft)) {
				hurtCraft(PROJECTILE_DAMAGE);
				spend(i);
			}
		}
	}

	private void hurtCraft(float damage) {
		if (craftDestroyed)
			return;
		shield -= damage;
		player.sliding = true;
		listener.collision();
		if (shield <= 0) {
			shield = 0;
			craftDestroyed = true;
			// the Renderer plays the destruction from the craft's state time
			player.stateTime = 0;
		}
	}

	/**
	 * Projectiles, Ufo beams and Critter arms against the team members on their way.
	 */
	private void checkMembers(float deltaTime) {
		for (int i = 0; i < teamMembers.size(); i++) {
			Pedestrian p = (Pedestrian) teamMembers.get(i);
			if (p.state == 1 || p.target != null)
				continue;
			for (int j = projectiles.size() - 1; j >= 0; j--) {
				Body b = (Body) projectiles.get(j);
				if (!spent(b) && OverlapTester.rectOverlapsRect(b.bounds, p.bounds)) {
					hurtMember(p, MEMBER_HIT);
					spend(j);
				}
			}
			for (int j = 0; j < entities.size(); j++) {
				Actor a = (Actor) entities.get(j);
				if (a.state != 0)
					continue;
				if ((a.type == 2 && OverlapTester.rectOverlapsRect(((Ufo) a).collider, p.bounds))
						|| (a.type == 14 && OverlapTester.rectOverlapsRect(((Critter) a).hitbox, p.bounds)))
					hurtMember(p, BEAM_DAMAGE * deltaTime);
			}
		}
	}

	private void hurtMember(Pedestrian p, float damage) {
		if (p.state == 1)
			return;
		p.health -= damage;
		if (p.gender == Gender.WOMAN)
			listener.womanHit();
		else
			listener.manHit();
		if (p.health <= 0) {
			p.knockOut();
			// the six limbs fly apart (Spark types 0..5)
			spark(p.headPos, 0);
			spark(p.armPos, 1);
			spark(p.shoulderPos, 2);
			spark(p.handPos, 3);
			spark(p.footLeftPos, 4);
			spark(p.footRightPos, 5);
		}
	}

	/**
	 * Removes attackers whose explosion has played; a Plane leaves its ten pieces and a Shuttle
	 * its eight.
	 */
	private void removeWrecks() {
		for (int i = entities.size() - 1; i >= 0; i--) {
			Actor a = (Actor) entities.get(i);
			if (a.state == 0 || !exploded(a))
				continue;
			if (a.type == 6) {
				Plane p = (Plane) a;
				float[] xs = { p.noseX, p.tailLeftX, p.bodyRightX, p.rearLeftX, p.lowerLeftX, p.bodyLeftX,
						p.centerX, p.chestX, p.frontX, p.cockpitX };
				float[] ys = { p.noseY, p.tailLeftY, p.bodyRightY, p.rearLeftY, p.lowerLeftY, p.bodyLeftY,
						p.centerY, p.chestY, p.frontY, p.cockpitY };
				for (int k = 0; k < xs.length; k++) {
					Bird b = (Bird) birdPool.obtain();
					b.configure(xs[k], ys[k], k);
					particles.add(b);
				}
			} else if (a.type == 7) {
				// the same offsets the Renderer draws the pieces at
				Shuttle s = (Shuttle) a;
				float[] xs = { s.pt1X - 1.6f, s.pt2X - 1.6f, s.pt3X - 0.9f, s.pt4X - 0.6f, s.pt5X + 0.165f,
						s.pt6X + 0.8f, s.pt7X + 1.3f, s.pt8X + 1.6f };
				float[] ys = { s.pt1Y - 0.375f, s.pt2Y + 0.425f, s.pt3Y - 0.1f, s.pt4Y - 0.275f, s.pt5Y - 0.3f,
						s.pt6Y - 0.2f, s.pt7Y + 0.55f, s.pt8Y - 0.15f };
				for (int k = 0; k < xs.length; k++) {
					Asteroid r = (Asteroid) asteroidPool.obtain();
					r.spawn(xs[k], ys[k], k);
					particles.add(r);
				}
			}
			entities.remove(i);
			actorPool(a.type).recycle(a);
		}
		for (int i = shieldShips.size() - 1; i >= 0; i--) {
			Actor d = (Actor) shieldShips.get(i);
			if (d.state != 0 && d.time > EXPLODE_TIME) {
				shieldShips.remove(i);
				drifterPool.recycle(d);
			}
		}
	}

	private boolean exploded(Actor a) {
		if (a.type == 6)
			return ((Plane) a).explosionDone || ((Plane) a).explosionTime > EXPLODE_TIME;
		if (a.type == 7)
			return ((Shuttle) a).explosionDone || ((Shuttle) a).explosionTime > EXPLODE_TIME;
		if (a.type == 14)
			return ((Critter) a).landed && a.time > 1f;
		return a.time > EXPLODE_TIME;
	}

	/**
	 * The Renderer skips a type's pass while its counter is 0, so exploding actors count too.
	 */
	private void countTypes() {
		mothershipCount = masterMothershipCount = stealthCount = scorpionCount = groundAlligatorCount = 0;
		ufoCount = spikedInvaderCount = insectCount = flyingAlligatorCount = 0;
		for (int i = 0; i < entities.size(); i++) {
			int type = ((Actor) entities.get(i)).type;
			if (type == 6)
				mothershipCount++;
			else if (type == 7)
				masterMothershipCount++;
			else if (type == 1)
				stealthCount++;
			else if (type == 11)
				scorpionCount++;
			else if (type == 13)
				groundAlligatorCount++;
			else if (type == 2)
				ufoCount++;
			else if (type == 15)
				spikedInvaderCount++;
			else if (type == 4)
				insectCount++;
			else if (type == 14)
				flyingAlligatorCount++;
		}
		shieldShipCount = shieldShips.size();
	}

	/**
	 * Takes an attacker from its pool and starts it: the flyers above the field, a mothership at
	 * x, a ground attacker at (x, y).
	 */
	private Actor spawn(int type, float x, float y) {
		Actor a = (Actor) actorPool(type).obtain();
		// reset() leaves the movement flags of a recycled attacker as they were
		if (type == 1) {
			Beetle b = (Beetle) a;
			b.reset();
			b.dropping = b.roamingLeft = b.roamingRight = b.fleeLeft = b.fleeRight = false;
		} else if (type == 2) {
			Ufo u = (Ufo) a;
			u.reset();
			u.diving = false;
			u.attacking = false;
			u.patrolling = true;
		} else if (type == 4) {
			((Comet) a).reset();
		} else if (type == 6) {
			// reset places the thrusters from x
			a.position.x = x;
			((Plane) a).reset(Math.random() < 0.5 ? 11 : 13);
		} else if (type == 7) {
			Shuttle sh = (Shuttle) a;
			sh.position.x = x;
			sh.reset();
		} else if (type == 11) {
			((Hopper) a).reset(x, y);
		} else if (type == 13) {
			((GridRunner) a).resetPosition(x, y);
		} else if (type == 14) {
			((Critter) a).reset();
		} else {
			Hopper2 h = (Hopper2) a;
			h.reset();
			h.jumping = h.dashing = false;
		}
		a.state = 0;
		a.firing = false;
		a.invulnerable = false;
		a.dead = false;
		a.hitCount = 0;
		a.timeLeft = a.maxInvulnerableTime;
		entities.add(a);
		return a;
	}

	private void spawnHunter() {
		Drifter d = (Drifter) drifterPool.obtain();
		d.respawn();
		d.state = 0;
		d.target = null;
		d.invulnerable = false;
		d.hitCount = 0;
		shieldShips.add(d);
		listener.shieldShipVisible();
	}

	/**
	 * A capsule enters from either side above the field with its payload showing.
	 */
	private void spawnCapsule() {
		Monster m = new Monster(1 + (int) (Math.random() * 4));
		if (Math.random() < 0.5) {
			m.setX(-2f);
		} else {
			m.setX(59.6f);
			m.setVelocityX(-m.velocity.x);
		}
		m.setY(9f + (float) Math.random() * 2.5f);
		m.wasLeft = true;
		capsules.add(m);
	}

	private void addProjectile(Body p, float x, float y) {
		p.position.set(x, y);
		p.elapsedTime = 0;
		projectiles.add(p);
	}

	private boolean spent(Body p) {
		return p.kind == 8 && ((Bullet) p).exploding;
	}

	/**
	 * A projectile that hits or is hit: a Bullet bursts where it is, the others vanish.
	 */
	private void spend(int index) {
		Body p = (Body) projectiles.get(index);
		if (p.kind == 8) {
			((Bullet) p).exploding = true;
			((Bullet) p).hit = true;
			p.elapsedTime = 0;
		} else {
			projectiles.remove(index);
			recycleProjectile(p);
		}
	}

	private void recycleProjectile(Body p) {
		if (p.kind == 1)
			spinnerPool.recycle(p);
		else if (p.kind == 2)
			pelletPool.recycle(p);
		else if (p.kind == 4)
			debrisPool.recycle(p);
		else
			bulletPool.recycle(p);
	}

	private void flare(float x, float y) {
		Bobber f = (Bobber) bobberPool.obtain();
		f.position.set(x, y);
		f.elapsed = 0;
		f.alive = true;
		f.width = 0.1f;
		f.height = 0.1f;
		particles.add(f);
	}

	private void spark(Vector2 limb, int type) {
		Spark s = (Spark) sparkPool.obtain();
		s.configure(limb, 2f, 2f, type);
		particles.add(s);
	}

	private ObjectPool actorPool(int type) {
		if (type == 1)
			return beetlePool;
		if (type == 2)
			return ufoPool;
		if (type == 4)
			return cometPool;
		if (type == 6)
			return planePool;
		if (type == 7)
			return shuttlePool;
		if (type == 11)
			return hopperPool;
		if (type == 13)
			return gridRunnerPool;
		if (type == 14)
			return critterPool;
		return hopper2Pool;
	}

	private ObjectPool particlePool(int layer) {
		if (layer == 0)
			return debris2Pool;
		if (layer == 1)
			return birdPool;
		if (layer == 2)
			return sparkPool;
		if (layer == 3)
			return bobberPool;
		return asteroidPool;
	}

	private int attackerCount() {
		return entities.size() + shieldShips.size();
	}

	private boolean inView(Vector2 p) {
		return Math.abs(p.x - viewCenterX) < VIEW_HALF_WIDTH && p.y < 12.8f;
	}

	/**
	 * -1 on the slope that falls toward the flat span of a 19.2-wide cell, 1 on the one that
	 * rises from it, 0 on the flat span itself.
	 */
	static int slope(float x) {
		int cell = (int) (x / 19.2f);
		if (x <= cell * 19.2f + 7.5f)
			return -1;
		if (x >= cell * 19.2f + 11.6f)
			return 1;
		return 0;
	}

	/**
	 * The ground profile every ground-following class uses.
	 */
	static float groundY(float x) {
		int cell = (int) (x / 19.2f);
		int slope = slope(x);
		if (slope < 0)
			return 2.35f + (cell * 19.2f + 7.5f - x) * 0.46f;
		if (slope > 0)
			return 2.35f + (x - (cell * 19.2f + 11.6f)) * 0.46f;
		return 2.35f;
	}
}
