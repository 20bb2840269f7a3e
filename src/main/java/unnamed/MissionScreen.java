/*
 * Runs one mission as a screen whose state field drives both update and draw. While running,
 * update reads two on-screen sliders (left steers, right turns the player's aim), a pause button
 * and a tap on the ship that asks for an EMP detonation. It then steps GameWorld and copies its
 * ammo, shield and EMP levels into fields that draw turns into HUD bars. The paused, level-end and
 * game-over states wait for touch-ups and hand control to MenuScreen. Static counters on
 * GameWorld, Parachutist and Monster carry mission figures across screens and are reset when a
 * mission starts, is quit or fails.
 */
package unnamed;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class MissionScreen extends GLScreen {
	
	/**
	 * State codes held in state; update and draw each switch on it, and only draw handles
	 * GAME_READY, by moving straight to GAME_RUNNING.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	
	/**
	 * Rest x of the two slider knobs in the 480x320 camera space; idle knobs spring back here in
	 * draw, and the left slider's steering direction is judged against leftSlotRestX.
	 */
	float leftSlotRestX = 64;
	float rightSlotRestX = 417;
	float viewHalfWidth = GameWorld.VIEW_HALF_WIDTH;
	/**
	 * Convert world units to camera space when placing shipButton over the player: x uses
	 * pixelsPerUnit after subtracting the viewport's left edge, y uses scaleFactor.
	 */
	float pixelsPerUnit = 24.999998f;
	float scaleFactor = 25f;
	float viewLeftX = 0;
	float shipX = 0;
	float pendingX = 0;
	float pendingY = 0;
	/**
	 * GAME_LEVEL_END and GAME_OVER ignore touch-ups until elapsedTime exceeds endDelay, so a touch
	 * still held at the end of play cannot skip the results at once.
	 */
	float endDelay = 3;
	float elapsedTime = 0;
	long startTime = 0;

	/**
	 * HUD levels copied from the world on each running update; draw multiplies each by barScale *
	 * 2 to get a bar width.
	 */
	float shieldBarLevel = 100;
	float ammoBarLevel = 100;
	float empBarLevel = 100;
	int transportedCount = 0;
	
	Vector2 leftTouchPoint = new Vector2();
	Vector2 rightTouchPoint = new Vector2();
	
	boolean leftTouching = false;
	boolean rightTouching = false;

	/**
	 * Index (0 or 1) of the pointer that holds each slider, or -1 while the slider is free.
	 */
	int leftPointerId = -1;
	int rightPointerId = -1;
	
	/**
	 * True while no pointer holds the slider; draw springs the knob back to rest only while this
	 * is set.
	 */
	boolean leftSlotIdle = true;
	boolean rightSlotIdle = true;
	
	/**
	 * Zeroed on each running frame and passed to world.update; element 0 is set to -0.25 or 0.25
	 * by the left slider, and element 1 stays 0 here.
	 */
	float[] steerInput = new float[2];
	
	/**
	 * Change in aimAngle per second while the right slider is held; aimAngle is wrapped at 360.
	 */
	float rotateSpeed = 70;
	float laser1Stamp = 0;
	float laser1Elapsed = 0;

	float shotStamp = 0;
	float shotElapsed = 0;
	float collisionElapsed = 0;
	float collisionStamp = 0;
	
	float explosionElapsed = 0;
	float explosionStamp = 0;
	float newAlienElapsed = 0;
	float newAlienStamp = 0;
	float stealthDiveElapsed = 0;
	float stealthDiveStamp = 0;

	float tankExplodeElapsed = 0;
	float tankExplodeStamp = 0;
	float motherShipHitElapsed = 0;
	float motherShipHitStamp = 0;
	float eggShotElapsed = 0;
	float eggShotStamp = 0;
	float spikedShotStamp = 0;
	float spikedShotElapsed = 0; 
	float spikedHitStamp = 0; 

	float spikedHitElapsed = 0;
	float manCapture2Stamp = 0;
	float manCapture2Elapsed = 0;

	float womanCaptureStamp = 0;
	float womanCaptureElapsed = 0;
	float manHitStamp = 0;
	float manHitElapsed = 0;
	float womanHitStamp = 0;
	float womanHitElapsed = 0;
	float scorpionStamp = 0;
	float scorpionElapsed = 0;

	float groundAlligatorHitStamp = 0;
	float groundAlligatorHitElapsed = 0;
	float flyingAlligatorKilledStamp = 0;
	float flyingAlligatorKilledElapsed = 0;
	float insectShotStamp = 0;
	float insectShotElapsed = 0;
	float maxSpeed = 10;
	long startNanos = 0;
	

	boolean musicOn = true;
	
	long lastTapTime = 0;
	
	String hackerMessage = "YOU ARE A HACKER, NO MONEY FOR YOU!";
	
	float transportedBarWidth = 0;
	float lostBarWidth = 0;
	float barScaleBase = 42;
	/**
	 * 42 / 100 = 0.42, so a level of 100 draws a bar 0.42 * 100 * 2 = 84 wide.
	 */
	float barScale = barScaleBase / 100f;
	/**
	 * Count the frames in which a springing knob crosses its rest x; after leftSlotSteps or
	 * rightSlotSteps crossings the knob is snapped to rest.
	 */
	short leftSlotStep = 0;
	short leftSlotSteps = 5;
	short rightSlotStep = 0; 
	short rightSlotSteps = 5;
	/**
	 * blinkTimer flashes the EMP badge, overlayTimer flashes the stage banner, and messageTimer
	 * limits that banner to 5 s.
	 */
	float blinkTimer = 0;
	float messageTimer = 0;
	float overlayTimer = 0;
	/**
	 * Set on the first game-over frame once the final counts are captured; cleared by the
	 * GAME_READY step.
	 */
	boolean lastResultStored = false;
	int finalTransferred = 0;
	int finalLost = 0;
	/**
	 * A new screen begins in GAME_RUNNING, not GAME_READY.
	 */
	int state = GAME_RUNNING;
	
	/**
	 * Maps raw touch coordinates into the 480x320 space through toWorld; every hit test in update
	 * uses this space.
	 */
	Projection camera = new Projection(glGraphics, 480f, 320f);
	Vector2 scratchPoint = new Vector2();
	/**
	 * One batcher with room for 1000 sprites, shared by the world renderer and all HUD drawing.
	 */
	SpriteBatcher spriteBatch = new SpriteBatcher(glGraphics, 1000);
	GameWorld world = new GameWorld();
	GameEvents gameListener;
	Renderer worldRenderer;
	Rectangle pauseButton;
	Rectangle playButton;
	Rectangle quitButton;
	Rectangle menuButton;
	Circle leftSlider;
	Circle rightSlider;
	Vector2 leftSliderPos;
	Vector2 rightSliderPos;
	Rectangle shipButton;

	
	FrameTimer soundEffects;

	public MissionScreen(Game game) {
		
		super(game);
		
		// Static counters outlive earlier screens, so a new mission zeroes them. world was
		// built by its field initializer before these resets run.
		GameWorld.transportCount = 0;
		GameWorld.lostCount = 0;
		Actor.instanceCount = 0;
		Monster.maxCharges = 2;
		Parachutist.cinematicLeft = 0;
		Parachutist.cinematicTop = 0;
		Parachutist.SLIDE = 1;
		Parachutist.energy = 0;

		// The world reports its events through this listener, and draw also calls alert() on it
		// while the stage banner flashes.
		gameListener = new TimedSoundPlayer(this);
		world.setListener(gameListener);

		worldRenderer = new Renderer(glGraphics, spriteBatch, world);
		// Hit areas in camera space; play and quit are tested only while paused, and pause only
		// while running.
		pauseButton = new Rectangle(416, 256, 64, 64);

		playButton = new Rectangle(100, 200, 280, 120);
		quitButton = new Rectangle(200, 110, 100, 50);
		menuButton = new Rectangle(416, 0, 64, 64);

		// Circles that decide whether a touch grabs a slider; a pointer that leaves its circle
		// lets go of the slider.
		leftSlider = new Circle(48, 32, 96);
		rightSlider = new Circle(432, 32, 96);
		leftSliderPos = new Vector2();
		rightSliderPos = new Vector2();
		
		// Both knobs start at rest x with y fixed at 32; only x changes after this.
		leftSliderPos.x = leftSlotRestX;
		leftSliderPos.y = 32;
		rightSliderPos.x = rightSlotRestX;
		rightSliderPos.y = 32;

        // Repositioned over the player on each touch-down, so its starting position only matters
        // before the first touch.
        shipButton = new Rectangle(0, 220, 64, 64);
		
		soundEffects = new FrameTimer();

	}

	@Override
	public final void present() {
		// Any call to present during play drops the game to paused, so play resumes only from the
		// pause overlay; settings are written on every call whatever the state.
		if (state == GAME_RUNNING) {
			state = GAME_PAUSED;
		}
		Settings.save(game.getFileIO());
	}

	@Override
	public final void update(float deltaTime) {
		
		switch (state) {

		case GAME_RUNNING:
			
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			
			
			// An IndexOutOfBoundsException while reading events ends the loop, and the remaining
			// events of that frame go unread.
			try {
				for (int i = 0, size=touchEvents.size(); i < size; i++)  
				{  
					
				  TouchEvent event = touchEvents.get(i);
				  if (event.action == 0) { // touch down
					  camera.toWorld(scratchPoint.set(event.x, event.y));
					  // Setting GAME_PAUSED does not stop this frame: the sliders and world.update
					  // below still run once more.
					  if (OverlapTester.rectContainsPoint(pauseButton, scratchPoint)) {
					    Assets.playSound(Assets.clickSound);
					    state = GAME_PAUSED;
					  }
					  
					// move the ship's touch area over the player on screen
					viewLeftX = (Renderer.viewport.center.x) - viewHalfWidth;
					// Example: player x 12 and viewport left edge 4 give shipX = 12 - 0.75 - 4 =
					// 7.25, so the button sits at about 7.25 * 25 = 181 in camera x.
					shipX = world.player.position.x - 0.75f - viewLeftX;
					shipButton.position.x = shipX * pixelsPerUnit;
					shipButton.position.y = (world.player.position.y - 0.75f) * scaleFactor;

					// Detonation needs empCharged. Clearing empCharge and empCharged makes the next
					// detonation wait until empCharged is set again.
					if (OverlapTester.rectContainsPoint(shipButton, scratchPoint) && world.empCharged == true) {

						Assets.playSound(Assets.clickSound);
						
						world.detonate = true;
						System.out.println("SHIP TOUCHED>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
						world.empCharge = 0;
						world.empCharged = false;
					  
					}
					
				  }

				  
				  
				}
			} catch (IndexOutOfBoundsException e){
				touchEvents.size();
			}
			
			// Runs on every running frame after the touch loop, so a detonate flag set above is
			// already in place when it runs.
			world.fireEmp();
			

			
			steerInput[0] = 0f;
			steerInput[1] = 0f;
			
			
				// Polls pointer indices 0 and 1 only, so a third finger cannot move either slider.
				// A slider is grabbed by the first polled pointer inside its circle while it is
				// free.
				for (int k = 0; k < 2; k++) {
					if (game.getInput().isTouchDown(k)) {
						camera.toWorld(scratchPoint.set(game.getInput().getTouchX(k), game.getInput().getTouchY(k)));
						if (OverlapTester.circleContainsPoint(leftSlider, scratchPoint) && !leftTouching) {
							leftTouchPoint.x = scratchPoint.x;
							leftTouchPoint.y = scratchPoint.y;
							leftTouching = true;
							leftSlotIdle = false;
							leftPointerId = k;
						} else if (!OverlapTester.circleContainsPoint(leftSlider, scratchPoint) && leftPointerId == k) {
							leftTouching = false;
							leftPointerId = -1;
						} else if (leftPointerId == k) {
							if (OverlapTester.circleContainsPoint(leftSlider, scratchPoint)) {
							}
						}
						
						if (OverlapTester.circleContainsPoint(rightSlider, scratchPoint) && !rightTouching) {
							rightTouchPoint.x = scratchPoint.x;
							rightTouchPoint.y = scratchPoint.y;
							rightTouching = true;
							rightSlotIdle = false;
							rightPointerId = k;
						} else if (!OverlapTester.circleContainsPoint(rightSlider, scratchPoint) && rightPointerId == k) {
							rightTouching = false;
							rightPointerId = -1;
						} else if (rightPointerId == k) {
							if (OverlapTester.circleContainsPoint(rightSlider, scratchPoint)) {
							}
						}
							
						// Only the side of the touch matters, not its distance: x = 50 or x = 20
						// both give -0.25, and x exactly 64 leaves steerInput at 0.
						if (leftTouching && k == leftPointerId) {
							if (scratchPoint.x < leftSlotRestX) {
								steerInput[0] = -0.25f;
							} else if (scratchPoint.x > leftSlotRestX) {
								steerInput[0] = 0.25f;
							}
							
							// The knob follows the finger but is clamped to [32, 96]; a touch at x
							// = 20 puts it at 32.
							if (scratchPoint.x < 32 || scratchPoint.x > 96) {
								if (scratchPoint.x < 32)
									leftSliderPos.x = 32;
								else if (scratchPoint.x > 96)
									leftSliderPos.x = 96;
							} else {
								leftSliderPos.x = scratchPoint.x;
							}
						}
						
						if (rightTouching && k == rightPointerId) {
							// The split point here is 416, not rightSlotRestX; a touch exactly at
							// 416 turns nothing. At 60 fps one frame moves aimAngle by 70 *
							// 0.0167, about 1.17.
							if (scratchPoint.x < 416) {
								world.player.aimAngle += rotateSpeed * deltaTime;
							} else if (scratchPoint.x > 416) {
								world.player.aimAngle -= rotateSpeed * deltaTime;
							}
							
							// Keeps aimAngle in [0, 360). A value of 360 or more resets to 0
							// rather than subtracting 360.
							if (world.player.aimAngle >= 360) 
								world.player.aimAngle = 0;
							else if (world.player.aimAngle < 0)
								world.player.aimAngle += 360;
							
							// The knob is clamped to [384, 448], as the left knob is to [32, 96].
							if (scratchPoint.x < 384 || scratchPoint.x > 448) {
								if (scratchPoint.x < 384)
									rightSliderPos.x = 384;
								else if (scratchPoint.x > 448)
									rightSliderPos.x = 448;
							} else {
								rightSliderPos.x = scratchPoint.x;
							}
						}
						
	                    if (world.shadowPlayer != null) {
	                    	// In either cinematic slide mode the shadow aims at the mirror of the
	                    	// player, 360 minus the player's angle: player 30 gives shadow 330.
	                    	if (Parachutist.SLIDE == Parachutist.CINEMATIC_LEFT || Parachutist.SLIDE == Parachutist.CINEMATIC_RIGHT) {
	                    		world.shadowPlayer.aimAngle = 180 + (180 - world.player.aimAngle);
	                    	}
	                    	
	                    	// In the right cinematic mode both angles are also stored in
	                    	// Parachutist's statics for use outside this screen.
	                    	if (Parachutist.SLIDE == Parachutist.CINEMATIC_RIGHT) {
	                    		Parachutist.cinematicLeft = world.player.aimAngle;
	                    		Parachutist.cinematicTop = world.shadowPlayer.aimAngle;
	                    	}
	                    }
						
					} else {
						// Pointer k is up, so a slider it held is released; its pointer id is
						// cleared in the check after the loop.
						if (leftPointerId == k)
							leftTouching = false;
						if (rightPointerId == k)
							rightTouching = false;
					}
				}
				
				// Any slider not held after both pointers are checked becomes idle, which lets
				// draw spring its knob back.
				if (!leftTouching) {
					leftSlotIdle = true;
					leftPointerId = -1;
				}
				if (!rightTouching) {
					rightSlotIdle = true;
					rightPointerId = -1;
				}
				// The world steps only after both sliders are read, so this frame's steering and
				// aim changes apply at once.
				world.update(deltaTime, steerInput);
				
				// Ammo and shield are clamped at 0 so their HUD bars never get a negative width.
				// empChargePercent is passed through unclamped.
				ammoBarLevel = world.ammo;
				shieldBarLevel = world.shield;
				empBarLevel = world.empChargePercent;
				transportedCount = GameWorld.transportCount;
				
				if (ammoBarLevel < 0) ammoBarLevel = 0;
				if (shieldBarLevel < 0) shieldBarLevel = 0;
				
				
				// A level ends only when the static levelEnded and the world's own isEndOver are
				// both set.
				if (GameWorld.levelEnded == true && world.isEndOver == true) {
					state = GAME_LEVEL_END;
				}

				// Checked after the level-end test, so a player who dies in the same frame ends in
				// GAME_OVER.
				if (world.isPlayerAlive() == false) {
					state = GAME_OVER;
				}
				
				break;
				
		case GAME_PAUSED:
			touchEvents = game.getInput().getTouchEvents();
			
			
			try {
				for (int i = 0, size=touchEvents.size(); i < size; i++)  
				{ 
				  TouchEvent event = touchEvents.get(i);
				  // The paused screen reacts to touch-ups (action 1), not touch-downs as in play.
				  if (event.action == 1) { // touch up
					  camera.toWorld(scratchPoint.set(event.x, event.y));
					  if (OverlapTester.rectContainsPoint(playButton, scratchPoint)) {
					    Assets.playSound(Assets.clickSound);
					    // draw pauses the music on each paused frame while it plays, and play
					    // starts it again here only when Settings.musicOn is set.
					    state = GAME_RUNNING;
					    if (Settings.musicOn) {
	        	    		Assets.backgroundMusic.play();
	        	    	}
					  }
					  
					  if (OverlapTester.rectContainsPoint(quitButton, scratchPoint)) {
						    Assets.playSound(Assets.clickSound);
						    // Quitting resets the same statics as the constructor except
						    // Actor.instanceCount, so the menu starts from zeroed counts.
						    GameWorld.lostCount = 0;
						    GameWorld.transportCount = 0;
						    Parachutist.energy = 0;
						    Monster.maxCharges = 2;
						    Parachutist.cinematicLeft = 0;
						    Parachutist.cinematicTop = 0;
						    Parachutist.SLIDE = 1;
						    if (Settings.musicOn) {
			        	    		Assets.backgroundMusic.play();
			        	    	}
						    game.setScreen(new MenuScreen(game));
							}
				  }
				}
			} catch (IndexOutOfBoundsException e){
				touchEvents.size();
			}
           
			
            break;

		case GAME_LEVEL_END:
			
			// startTime is taken on the first frame in this state and held until a touch leaves
			// it, so each frame adds the total time since then.
			if (startTime == 0) {
				startTime = System.nanoTime();
			}
			// Each frame adds seconds-since-start * 0.01, so the sum grows with frame rate and
			// roughly with time squared: at 60 fps it passes endDelay 3 after about 3.2 s.
			elapsedTime += (System.nanoTime() - startTime) * 1e-11f;
			
			touchEvents = game.getInput().getTouchEvents();
			
			
			try {
				for (int i = 0, size=touchEvents.size(); i < size; i++)  
				{ 
				  TouchEvent event = touchEvents.get(i);
				  if (event.action == 1) { // touch up
					  // Touch-ups that come before the delay are dropped, not queued.
					  if (elapsedTime > endDelay) {
					  elapsedTime = 0;
					  startTime = 0;
					  Assets.playSound(Assets.clickSound);
					  // Cleared so the static flag does not carry this finished level into the
					  // next mission.
					  GameWorld.levelEnded = false;
					  // The menu does not restart music that a pause of the game stopped here.
					  if (Settings.musicOn) {
						  Assets.backgroundMusic.play();
					  }
					  game.setScreen(new MenuScreen(game));
					  }
				}
				}
			} catch (IndexOutOfBoundsException e){
				touchEvents.size();
			}
			
			break;
			
		case GAME_OVER:
			
			// Same timing and delay as GAME_LEVEL_END, but levelEnded is left as it is, and the
			// counters are reset by draw instead.
			if (startTime == 0) {
				startTime = System.nanoTime();
			}
			elapsedTime += (System.nanoTime() - startTime) * 1e-11f;
			
			touchEvents = game.getInput().getTouchEvents();
			
			
			try {
				for (int i = 0, size=touchEvents.size(); i < size; i++)  
				{ 
				  TouchEvent event = touchEvents.get(i);
				  if (event.action == 1) { // touch up
					  if (elapsedTime > endDelay) {
					  elapsedTime = 0;
					  startTime = 0;
					  Assets.playSound(Assets.clickSound);
					  if (Settings.musicOn) {
						  Assets.backgroundMusic.play();
					  }
				  game.setScreen(new MenuScreen(game));
					  }
				}
				}
			} catch (IndexOutOfBoundsException e){
				touchEvents.size();
			}
			
			break;
		}
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void draw(float deltaTime) {
		
		GL10 gl = glGraphics.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		camera.apply();

		// The world is drawn first so every state's overlay lands on top of it.
		worldRenderer.render(deltaTime);

		switch (state) {
		case GAME_READY:
			lastResultStored = false;
			state = GAME_RUNNING;
			break;
		case GAME_RUNNING:
			
			camera.apply();

			// Standard alpha blending so the HUD's transparent parts show the world beneath.
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			gl.glEnable(GL10.GL_TEXTURE_2D);
		
			// idle sliders spring back to their rest position
			if (leftSlotIdle == true) {
				// Truncating x each frame lets it land exactly on the integer rest x and stop. The
				// step counter is reset only by the snap, so crossings carry over to later
				// spring-backs.
				leftSliderPos.x = (int) leftSliderPos.x;
				if (leftSliderPos.x != leftSlotRestX) {
					
					if (leftSliderPos.x < leftSlotRestX) {
						// At 200 units per second a knob at the clamp edge 96 travels 32 units
						// back, about 0.16 s, before it reaches rest 64.
						leftSliderPos.x += 200 * deltaTime;
						if (leftSliderPos.x > leftSlotRestX)
							leftSlotStep++;
					} else {
						leftSliderPos.x -= 200 * deltaTime;
						if (leftSliderPos.x < leftSlotRestX)
							leftSlotStep++;
					}
				
					if (leftSlotStep >= leftSlotSteps) {
						leftSliderPos.x = leftSlotRestX;
						leftSlotStep = 0;
					}
				}
			}

			if (rightSlotIdle == true) {
				rightSliderPos.x = (int) rightSliderPos.x;
				if (rightSliderPos.x != rightSlotRestX) {
		
					if (rightSliderPos.x < rightSlotRestX) {
						rightSliderPos.x += 200 * deltaTime;
						if (rightSliderPos.x > rightSlotRestX)
							rightSlotStep++;
					} else {
						rightSliderPos.x -= 200 * deltaTime;
						if (rightSliderPos.x < rightSlotRestX)
							rightSlotStep++;
					}
					if (rightSlotStep >= rightSlotSteps) {
						rightSliderPos.x = rightSlotRestX;
						rightSlotStep = 0;
					}
				}
			}
			
			// Each begin/end pair binds one texture, so HUD regions are grouped by the texture
			// they come from.
			spriteBatch.begin(Assets.joystickTexture);
			spriteBatch.draw(464, 304, 21.5f, 28.5f, Assets.pauseRegion);
			spriteBatch.draw(leftSlotRestX + 1, 10, 128, 64,
					Assets.joystickBaseRegion);
			spriteBatch.draw(leftSliderPos.x, leftSliderPos.y, 40, 32, Assets.joystickKnobRegion);
			spriteBatch.draw(rightSlotRestX + 1, 10, 128, 64,
					Assets.joystickBaseRegion);
			spriteBatch.draw(rightSliderPos.x, rightSliderPos.y, 40, 32, Assets.joystickKnobRegion);
			
			spriteBatch.end();
		    spriteBatch.begin(Assets.lowerCaseFontTexture);
			spriteBatch.draw(155, 15,
					25, 25, Assets.ammoIconRegion);
			spriteBatch.draw(255, 15,
					25, 25, Assets.shieldIconRegion);
			spriteBatch.draw(15, 270,
					25, 25, Assets.speedBoostIconRegion);
			// Energy bar width is 0.42 * energy * 2; energy 50 gives 42.
			spriteBatch.draw(39.5f, 270,
					barScale * Parachutist.energy * 2, 11, Assets.barRegion);
			// Each team member adds 0.42 * 0.667 * 2, about 0.56, to a bar: 10 transported give
			// about 5.6. A single loss (0.56) is raised to 1 so it stays visible.
			transportedBarWidth = barScale * GameWorld.transportCount * 0.667f * 2f;
			lostBarWidth = barScale * GameWorld.lostCount * 0.667f * 2f;
			if (lostBarWidth > 0 && lostBarWidth < 1f)
				lostBarWidth = 1f;
			
            // The casualty overlay is placed from half the transported width and drawn before the
            // transported bar, so the transported bar is drawn over it.
            spriteBatch.draw(39 + transportedBarWidth / 2f, 301,
					lostBarWidth, 11, Assets.barOverlayRegion);
			spriteBatch.draw(40, 301,
					transportedBarWidth, 11, Assets.barRegion);
			spriteBatch.end();
			

			spriteBatch.begin(Assets.upperCaseFontTexture);
			// Shield and ammo fills use the clamped levels, so their widths lie between 0 and 84
			// while the levels stay at most 100.
			spriteBatch.draw(179, 10,
					barScale * shieldBarLevel * 2f, 9, Assets.meterFillRegion);
			spriteBatch.draw(200, 10,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(279, 10,
					barScale * ammoBarLevel * 2f, 12, Assets.meterFillRegion);
			spriteBatch.draw(300, 10,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(60, 300,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(60, 270,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(15, 300,
					25, 25, Assets.evacuationIconRegion);
			spriteBatch.draw(465, 270,
					25, 25, Assets.empIconRegion);
			// The EMP fill width is negated; EMP 50 gives a width of -42.
			spriteBatch.draw(442, 270,
					-1 * (barScale * empBarLevel * 2f), 12, Assets.meterFillRegion);
			
			if (world.empCharged == true) {
				
				blinkTimer += deltaTime;
				
				// While empCharged holds, the badge alternates between two regions every 0.25 s, a
				// 0.5 s cycle.
				if (blinkTimer > .25f) {
			        spriteBatch.draw(420, 270,
			        					47F, 13.416150F, Assets.meterFrameRegion);
			        		if (blinkTimer > .5f) blinkTimer = 0f;
				} else spriteBatch.draw(420, 270,
        					47F, 13.416150F, Assets.meterFrameFlashRegion);
            } else {
            	blinkTimer = 0;
            	spriteBatch.draw(420, 270,
    					47F, 13.416150F, Assets.meterFrameRegion);
            }
			
			spriteBatch.end();
			
			// stageActive is cleared below after 5 s of banner time, so the banner shows only for
			// that long each time it is set.
			if (world.stageActive == true) {
				
				// The banner is drawn only in the second half of each 1 s cycle, so it flashes.
				// Each completed cycle also sounds the alert through gameListener.alert().
				if (overlayTimer > .5) {
				spriteBatch.begin(Assets.waveIncomingTexture);

				spriteBatch.draw(240, 180, 150f, 75f, Assets.waveTitleRegion);

				spriteBatch.end();
					if (overlayTimer > 1) {
					overlayTimer = 0;
					gameListener.alert();
					}
				}
				overlayTimer+= deltaTime;
				messageTimer+= deltaTime;
			
			}
			
			// messageTimer grows only while the banner is active. overlayTimer is never reset
			// here, so a later banner may start mid-cycle.
			if (messageTimer > 5) {
				messageTimer = 0;
				world.stageActive = false;
			}
			
			// Blend and texture state are turned off again so they do not leak into the next
			// frame's world rendering.
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisable(GL10.GL_BLEND);
			
			
			
			break;
		case GAME_PAUSED:
			camera.apply();

			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			gl.glEnable(GL10.GL_TEXTURE_2D);
			
			// Paused overlay: two text regions from the UI texture, then the same HUD as in play,
			// drawn from the last running values.
			spriteBatch.begin(Assets.textUITexture);
			spriteBatch.draw(240, 240, 224.38f, 52f, Assets.textUIRegion4);
			spriteBatch.draw(240, 130, 101.92f, 52f, Assets.textUIRegion5);
			spriteBatch.end();
			
			
		    spriteBatch.begin(Assets.lowerCaseFontTexture);
			spriteBatch.draw(155, 15,
					25, 25, Assets.ammoIconRegion);
			spriteBatch.draw(255, 15,
					25, 25, Assets.shieldIconRegion);
			spriteBatch.draw(15, 270,
					25, 25, Assets.speedBoostIconRegion);
			spriteBatch.draw(39.5f, 270,
					barScale * Parachutist.energy * 2, 11, Assets.barRegion);
			transportedBarWidth = barScale * GameWorld.transportCount * 0.667f * 2f;
			lostBarWidth = barScale * GameWorld.lostCount * 0.667f * 2f;
			if (lostBarWidth > 0 && lostBarWidth < 1f)
				lostBarWidth = 1f;
			
            spriteBatch.draw(39 + transportedBarWidth / 2f, 301,
					lostBarWidth, 11, Assets.barOverlayRegion);
			spriteBatch.draw(40, 301,
					transportedBarWidth, 11, Assets.barRegion);
			spriteBatch.end();
			

			spriteBatch.begin(Assets.upperCaseFontTexture);
			spriteBatch.draw(180, 10,
					barScale * shieldBarLevel * 2f, 9, Assets.meterFillRegion);
			spriteBatch.draw(200, 10,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(280, 10,
					barScale * ammoBarLevel * 2f, 12, Assets.meterFillRegion);
			spriteBatch.draw(300, 10,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(60, 300,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(60, 270,
					47F, 13.416150F, Assets.meterFrameRegion);
			spriteBatch.draw(15, 300,
					25, 25, Assets.evacuationIconRegion);
			spriteBatch.draw(465, 270,
					25, 25, Assets.empIconRegion);
			spriteBatch.draw(442, 270,
					-1 * (barScale * empBarLevel * 2f), 12, Assets.meterFillRegion);
			
			// The EMP badge is drawn plain while paused, without the blink used in play.
			spriteBatch.draw(420, 270,
					47F, 13.416150F, Assets.meterFrameRegion);
			
			spriteBatch.end();
		
				gl.glDisable(GL10.GL_TEXTURE_2D);
				gl.glDisable(GL10.GL_BLEND);
				
			// Runs on every paused frame, but music is paused only while it is playing. Resuming
			// restarts it only if Settings.musicOn is set.
			if (AndroidMusic.playing)
        	    Assets.backgroundMusic.pause();
			
			break;
		case GAME_LEVEL_END:
			 
			camera.apply();

			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			gl.glEnable(GL10.GL_TEXTURE_2D);
			
			// Read on every frame; nothing in GAME_LEVEL_END resets the counters, so the figures
			// stay steady.
			finalTransferred = GameWorld.transportCount;
            finalLost = GameWorld.lostCount;
            
            Assets.drawText(spriteBatch, "MISSION  COMPLETE!", 76, 280, 3.5f);
            Assets.drawText(spriteBatch, "you achieved the gunner rank of ", 80, 250, 1.75f);
        	// Rank is chosen by casualties alone: up to 35 gives MARVEL, 36-40 WIZARD, 41-45
        	// MASTERMIND, 46-50 MAGICIAN, 51-60 CRACKERJACK, 61-70 ZOMBIE, above 70 GHOST; 42 lost
        	// gives MASTERMIND.
        	if (finalLost <= 35)
        	{
        		Assets.drawText(spriteBatch, "MARVEL", 190, 215, 2.5f);
        		"1AZP".replace("1AZP", "P36Y");
        		"33AL".replace("33AL", "LA92");
	        }
	        else if (finalLost <= 40)
	        {
	        	Assets.drawText(spriteBatch, "WIZARD", 190, 215, 2.5f);
	        }
	        else if (finalLost <= 45)
	        {
	        	Assets.drawText(spriteBatch, "MASTERMIND", 160, 215, 2.5f);
	        }
	        else if (finalLost <= 50)
	        {
	        	Assets.drawText(spriteBatch, "MAGICIAN", 175, 215, 2.5f);
	        }
	        else if (finalLost <= 60)
	        {
	        	Assets.drawText(spriteBatch, "CRACKERJACK", 135, 215, 2.5f);
	        }
	        else if (finalLost <= 70)
	        {
	        	Assets.drawText(spriteBatch, "ZOMBIE", 190, 215, 2.5f);
	        }
	        else 
	        {
	        	Assets.drawText(spriteBatch, "GHOST", 195, 215, 2.5f);
	        }
        	
        	
            Assets.drawText(spriteBatch, "team members transported", 20, 170, 2f);
            // Numbers are drawn at x = 400 beside their labels; the last three come live from
            // GameWorld's static counters.
            Assets.drawText(spriteBatch, Integer.toString(finalTransferred), 400, 170, 2f);
            Assets.drawText(spriteBatch, "team member casualties", 20, 140, 2f);
            Assets.drawText(spriteBatch, Integer.toString(finalLost), 400, 140, 2f);
            
            Assets.drawText(spriteBatch, "enemies destroyed", 20, 110, 2f);
            Assets.drawText(spriteBatch, Integer.toString(GameWorld.destroyedCount), 400, 110, 2f);
            
            Assets.drawText(spriteBatch, "munitions neutralized", 20, 80, 2f);
            Assets.drawText(spriteBatch, Integer.toString(GameWorld.neutralizedCount), 400, 80, 2f);
            
            Assets.drawText(spriteBatch, "payloads released", 20, 50, 2f);
            Assets.drawText(spriteBatch, Integer.toString(GameWorld.releasedCount), 400, 50, 2f);
			
        	gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisable(GL10.GL_BLEND);
			break;
			
		case GAME_OVER:
			
			camera.apply();

			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			gl.glEnable(GL10.GL_TEXTURE_2D);
			
			spriteBatch.begin(Assets.textUITexture);
			spriteBatch.draw(240, 220, 200, 40, Assets.textUIRegion6);
			spriteBatch.end();
			
			// The counts must be captured on the first frame: the resets below run on every
			// game-over frame, so later reads of the statics would give 0.
			if (!lastResultStored) {
	            lastResultStored = true;
	            finalTransferred = GameWorld.transportCount;
	            finalLost = GameWorld.lostCount;
		    } else {
		    	// Results show only after the renderer sets tailDone. destroyedCount,
		    	// neutralizedCount and releasedCount are not reset here and are read live.
		    	if (worldRenderer.tailDone) {
		    		Assets.drawText(spriteBatch, "MISSION  FAILED!  ", 112, 280, 3.5f);
		    		Assets.drawText(spriteBatch, "team members transported", 20, 170, 2f);
		    		Assets.drawText(spriteBatch, Integer.toString(finalTransferred), 400, 170, 2f);
		    		Assets.drawText(spriteBatch, "team member casualties", 20, 140, 2f);
		    		Assets.drawText(spriteBatch, Integer.toString(finalLost), 400, 140, 2f);
		                
		    		Assets.drawText(spriteBatch, "enemies destroyed", 20, 110, 2f);
		    		Assets.drawText(spriteBatch, Integer.toString(GameWorld.destroyedCount), 400, 110, 2f);
	                    
		    		Assets.drawText(spriteBatch, "munitions neutralized", 20, 80, 2f);
		    		Assets.drawText(spriteBatch, Integer.toString(GameWorld.neutralizedCount), 400, 80, 2f);
	                    
		    		Assets.drawText(spriteBatch, "payloads released", 20, 50, 2f);
		    		Assets.drawText(spriteBatch, Integer.toString(GameWorld.releasedCount), 400, 50, 2f);
		    	}
            }
			
			// Repeated on every game-over frame so the menu and the next mission start from zeroed
			// statics whenever the player leaves.
			GameWorld.lostCount = 0;
			GameWorld.transportCount = 0;
			Parachutist.energy = 0;
			Monster.maxCharges = 2;
			Parachutist.cinematicLeft = 0;
			Parachutist.cinematicTop = 0;
			Parachutist.SLIDE = 1;
			
			
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisable(GL10.GL_BLEND);
			
			// Shield and ammo are restored to 100 on each game-over frame; the HUD fields are not
			// read again while the state stays GAME_OVER.
			world.shield = 100;
			world.ammo = 100;
			break;
		}
	}
}
