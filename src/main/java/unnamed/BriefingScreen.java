/*
 * Runs a multi-page briefing screen on a 480 by 320 world view. update turns taps into page
 * changes or a switch to MenuScreen, and draw renders the current page every frame. The mission,
 * team and goal pages type their text one character at a time into twelve row strings, with '#' as
 * a row break. The controls, strategy, rankings and credits pages draw fixed text and sprites. The
 * two methods share the phase flags, the row strings and the charIndex/lineIndex cursor: a page
 * change in update empties the rows and rewinds the cursor, so the next draw starts typing the new
 * page from its first character.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * glGraphics, game and resumeOverlayShown are used here without being declared in this class, so
 * they come from GLScreen.
 */
public final class BriefingScreen extends GLScreen{
	/**
	 * Maps touches to world coordinates in update and sets up the projection in draw, so touch
	 * rectangles and drawing share one 480 by 320 space.
	 */
	Projection viewport;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	/**
	 * The three page-button rectangles sit in the bottom-right, bottom-left and top-right corners;
	 * the button images are placed separately in draw, so moving one means moving the other too.
	 */
	Rectangle nextButton;
	Rectangle backButton;
	Rectangle mainButton;
	/**
	 * In all three page texts, '#' ends a row and is never drawn; "##" leaves one blank row, and
	 * only the first twelve rows have a string to hold them.
	 */
	String missionText = new String("MISSION:#" +
			"    Due to depletion of natural resources on Earth#" +
			"mining facilities have been constructed on recently#" +
			"discovered planets in our solar system.##" +
			"    You are on planet G530 where the mining operations#" +
			"are subterraineus. The core temperature of the planet#" +
			"has begun rising rapidly as the mining has caused an#" +
			"imbalance in the planets structure. Your mining team#" +
			"consisting of 150 members must evacuate immediately#" +
			"or they will burn up.");
	
	String pickupText = new String("    Your team members need to make their way#" +
			"to the designated pickup location in order to be#" +
			"transported safely off the planet.##" +
			"    Nearby galaxian predators are aware of the#" +
			"situation and have targeted your team for elimination.##");
	
	String goalText = new String("    You must provide cover until all living team#" +
			"members have been transported to safety and all#" +
			"attackers must be destroyed in order to complete#" +
			" your mission.##You are your teams only defense#" +
			"You will not be able to save them all.##Good Luck!");
	
	/**
	 * Character arrays of the three page texts, built once in the constructor so that draw can
	 * read one character per typing tick by index.
	 */
	char[] missionChars;
	char[] pickupChars;
	char[] goalChars;
	Rectangle dismissButton;
	List entries;
	/**
	 * Zero means the next draw starts a new typing tick; otherwise it holds the System.nanoTime
	 * value taken when the current tick began.
	 */
	long startTime;
	/**
	 * Grows each frame by the nanoseconds since startTime times 1e-11, and a character is typed
	 * once it passes 0.0005; it is reset to zero with startTime on every typed character.
	 */
	float elapsed;
	String buffer;
	char currentChar;
	/**
	 * Index of the next character to type in the current page's array; it keeps counting past the
	 * end once the page is fully typed.
	 */
	int charIndex;
	
	/**
	 * Page flags. The constructor sets exactly one, the next and back transitions each set one and
	 * clear the rest, and resetText clears them all; update and draw test them in the same order.
	 */
	boolean missionPhase;
	boolean teamPhase;
	boolean goalPhase;
	boolean controlsPhase;
	boolean strategyPhase;
	boolean	rankingsPhase;
	boolean	creditsPhase;
	
	/**
	 * Row strings that typed characters are appended to; each is drawn only while it holds text,
	 * at a fixed height in draw.
	 */
	String lineOne;
	String lineTwo;
	String lineThree;
	String lineFour;
	String lineFive;
	String lineSix;
	String lineSeven;
	String lineEight;
	String lineNine;
	String lineTen;
	String lineEleven;
	String lineTwelve;
	/**
	 * One-based number of the row that receives the next typed character; each '#' raises it by
	 * one.
	 */
	int lineIndex;
	float baseScale;
	/**
	 * 0.45 in the constructor, used only to size the bars and meter fills on the controls page,
	 * for example 2*(0.45*75) = 67.5 units wide.
	 */
	float scale;
	boolean textDone;
	/**
	 * Adds the running elapsed value every frame, so it grows faster than elapsed itself; a blip
	 * plays and it resets only once it passes soundInterval.
	 */
	float soundTimer;
	float soundInterval;
	
	/**
	 * Drive the flashing mothership on the strategy page: flashTimer counts seconds, flashing
	 * marks the one-second flash and flashSound makes its sound play once per flash.
	 */
	boolean flashing;
	float flashTimer;
	boolean flashSound;
	
	/**
	 * The screen opens on the mission page with no typed rows. The overlay, if the inherited
	 * resumeOverlayShown flag is set, is handled by update and draw.
	 */
	public BriefingScreen(Game game){
		super(game);
		
		// Fill the row strings, the cursor and the timers with the same start values that
		// resetText and the page transitions use, so a fresh screen types from the first
		// character.
		entries = new ArrayList();
		startTime = 0;
		elapsed = 0;
		buffer = new String("");
		charIndex = 0;
		missionPhase = true;
		teamPhase = false;
		goalPhase = false;
		controlsPhase = false;
		strategyPhase = false;
		rankingsPhase = false;
		creditsPhase = false;
		lineOne = "";
		lineTwo = "";
		lineThree = "";
		lineFour = "";
		lineFive = "";
		lineSix = "";
		lineSeven = "";
		lineEight = "";
		lineNine = "";
		lineTen = "";
		lineEleven = "";
		lineTwelve = "";
		lineIndex = 1;
		baseScale = 45;
		// 45 / 100 gives 0.45 here.
		scale = baseScale/100;
		textDone = false;
		soundTimer = 0;
		// Threshold for soundTimer; because soundTimer collects several elapsed values per
		// character, a blip sounds on some typed characters rather than on each one.
		soundInterval = .005f;
		
		flashing = false;
		flashTimer = 0;
		flashSound = false;
		
		// Every coordinate in this class, for touches and drawing, is in this 480 by 320 world.
		viewport = new Projection(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 200);
		touchPoint = new Vector2();
		// Rectangle arguments appear to be x, y, width and height: with 480 - 64 = 416, the next
		// button spans x 416 to 480 at the bottom edge.
		nextButton = new Rectangle(480 - 64, 0, 64, 64);
		backButton = new Rectangle(0, 0, 64, 64);
		// Placed at y 320 - 32 = 288, so the 64-unit height reaches past the top of the view and
		// only its lower half lies on screen.
		mainButton = new Rectangle((480 - 64) , 320 - 32, 64, 64);
		missionChars = missionText.toCharArray();
		pickupChars = pickupText.toCharArray();
		goalChars = goalText.toCharArray();
		// Only tested while resumeOverlayShown is set; the page buttons are not tested then.
		dismissButton = new Rectangle(100, 180, 280, 50);
	}
	
	/**
	 * Clears the typing cursor, the rows and every phase flag, leaving no page selected; update
	 * calls it right after handing control to a new MenuScreen.
	 */
	private void resetText(){
		startTime = 0;
		elapsed = 0;
		buffer = new String("");
		charIndex = 0;
		missionPhase = false;
		teamPhase = false;
		goalPhase = false;
		controlsPhase = false;
		strategyPhase = false;
		rankingsPhase = false;
		creditsPhase = false;
		lineOne = "";
		lineTwo = "";
		lineThree = "";
		lineFour = "";
		lineFive = "";
		lineSix = "";
		lineSeven = "";
		lineEight = "";
		lineNine = "";
		lineTen = "";
		lineEleven = "";
		lineTwelve = "";
		lineIndex = 1;
		textDone = false;
	}

	public void onCreate() {
	
	}

	
	// update function of Game framework
	@Override
	public final void update(float deltaTime) {
		
		// get touch events and loop through them
		List touchEvents = game.getInput().getTouchEvents();
		// The count is taken once before the loop, so each event present at this point is visited
		// by index.
		int len = touchEvents.size();
		
		// If a get on the event list throws IndexOutOfBoundsException, the catch below ends the
		// whole loop, and any events left in this call are not handled.
		try{
			for(int i = 0; i < len; i++) {
				
				// get touch event
				TouchEvent event = (TouchEvent) touchEvents.get(i);
				
				// only handle events of action type 1
				if(event.action == 1) {
					
					// translate input coordinates into world coordinates
					viewport.toWorld(touchPoint.set(event.x,event.y));
					
					// While resumeOverlayShown is set, only the dismiss button reacts. The page buttons
					// are ignored until the overlay is cleared.
					if(!resumeOverlayShown){
						// check for touch on button to move to next briefing phase
						if(OverlapTester.rectContainsPoint(nextButton, touchPoint)) {
							
							// play click sound
							Assets.playSound(Assets.clickSound);
							
							// Step one page forward in the order mission, team, goal, controls,
							// strategy, rankings, credits. On the credits page no branch matches,
							// so the page stays the same, but the rows are still cleared below.
							if(missionPhase){
								teamPhase = true;
								missionPhase = false;
								goalPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(teamPhase){
								goalPhase = true;
								missionPhase = false;
								teamPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(goalPhase){
								controlsPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(controlsPhase){
								strategyPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								controlsPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(strategyPhase){
								rankingsPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								creditsPhase = false;
							} else if(rankingsPhase){
								creditsPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
							}
							
							// Emptying every row and rewinding charIndex and lineIndex makes draw
							// type the new page from its first character into row one. elapsed and
							// startTime are not touched, so the first character may come out on
							// the very next tick.
							lineOne = "";
							lineTwo = "";
							lineThree = "";
							lineFour = "";
							lineFive = "";
							lineSix = "";
							lineSeven = "";
							lineEight = "";
							lineNine = "";
							lineTen = "";
							lineEleven = "";
							lineTwelve = "";
							charIndex = 0;
							lineIndex = 1;
							textDone = false;
							
						// check for touch on button to move to previous briefing phase
						} else if(OverlapTester.rectContainsPoint(backButton, touchPoint)) {
							
							// play click sound
							Assets.playSound(Assets.clickSound);
							
							// Back on the first page leaves for the menu instead of changing page;
							// resetText then clears this instance's typing state.
							if(missionPhase){
								game.setScreen(new MenuScreen(game));
								resetText();
							} else if(teamPhase){
								// The other branches mirror the forward chain in reverse, from
								// credits back to team and then to mission.
								missionPhase = true;
								teamPhase = false;
								goalPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(goalPhase){
								teamPhase = true;
								missionPhase = false;
								goalPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(controlsPhase){
								goalPhase = true;
								missionPhase = false;
								teamPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(strategyPhase){
								controlsPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								strategyPhase = false;
								rankingsPhase = false;
							} else if(rankingsPhase){
								strategyPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								controlsPhase = false;
								rankingsPhase = false;
								creditsPhase = false;
							} else if(creditsPhase){
								rankingsPhase = true;
								missionPhase = false;
								teamPhase = false;
								goalPhase = false;
								controlsPhase = false;
								strategyPhase = false;
								creditsPhase = false;
							}
							
							// Same row and cursor reset as for the next button, so the earlier
							// page is typed again from the start.
							lineOne = "";
							lineTwo = "";
							lineThree = "";
							lineFour = "";
							lineFive = "";
							lineSix = "";
							lineSeven = "";
							lineEight = "";
							lineNine = "";
							lineTen = "";
							lineEleven = "";
							lineTwelve = "";
							charIndex = 0;
							lineIndex = 1;
							textDone = false;
							
						// check for touch on button to move to menu screen
						} else if(OverlapTester.rectContainsPoint(mainButton, touchPoint)) {
							
							// play click sound and go to menu screen
							Assets.playSound(Assets.clickSound);
							// The main button always leaves for the menu, whatever page is
							// showing.
							game.setScreen(new MenuScreen(game));
							resetText();
						}
					} else {
						// check for touch on button to dismiss the overlay
						if(OverlapTester.rectContainsPoint(dismissButton, touchPoint)){
							
							// play sound
							Assets.playSound(Assets.clickSound);
							
							// turn back on background music if its set to on
							if(Settings.musicOn){
								// The music is only resumed here, when the overlay is dismissed,
								// and only if the music setting is on.
								Assets.backgroundMusic.play();
							}
							
							// clear the flag to hide the overlay
							resumeOverlayShown = false;
						}
					}
				}
			}
		} catch(IndexOutOfBoundsException e){
			len = touchEvents.size();
		}
	}

	// present function of Game framework
	@Override
	public final void present() {
	}

	// pause function of Game framework
	@Override
	public final void pause() {
		
		// the music is not changed here
	}
	
	// draw function of Game framework 
	@Override
	public final void draw(float deltaTime) { 
		
		// get GL10 object and clear screen
		GL10 gl = glGraphics.gl;
		// The whole frame is drawn again each time, so clearing first keeps the previous page from
		// showing through.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		// set up projection and blending
		viewport.apply();
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so the transparent parts of sprites and text show what lies
		// behind them.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// draw graphic elements
		batcher.bindTexture(Assets.backgroundTexture1);
		// Four 240 by 160 background quadrants centred at x 120/360 and y 80/240 tile the 480 by
		// 320 view; each texture is bound, drawn and ended before the next is bound.
		batcher.drawRegion(120, 240, 240, 160, Assets.backgroundRegion1);
		batcher.end();
		
		batcher.bindTexture(Assets.backgroundTexture2);
		batcher.drawRegion(120, 80, 240, 160, Assets.backgroundRegion2);
		batcher.end();
		
		batcher.bindTexture(Assets.backgroundTexture3);
		batcher.drawRegion(360, 240, 240, 160, Assets.backgroundRegion3);
		batcher.end();
		
		batcher.bindTexture(Assets.backgroundTexture4);
		batcher.drawRegion(360, 80, 240, 160, Assets.backgroundRegion4);
		batcher.end();
		
		// draw buttons
		batcher.bindTexture(Assets.buttonTexture);
		// The back button image is 64 by 32 at the bottom-left corner, while its touch rectangle
		// is 64 by 64.
		batcher.drawRegion(32, 16, 64, 32, Assets.buttonRegion);
		batcher.end();
		Assets.drawText(batcher, "BACK", 20, 16, 1f);
		
		batcher.bindTexture(Assets.buttonTexture);
		batcher.drawRegion(448f, 320 - 16, 64, 32, Assets.buttonRegion);
		batcher.end();
		Assets.drawText(batcher, "MAIN", 434, 320 - 16, 1f);
		
		if(!resumeOverlayShown){
			
			// The NEXT image is left out on the credits page, the last page; on the rankings page
			// the same button reads CREDITS, because that is where it leads.
			if(!creditsPhase){
				batcher.bindTexture(Assets.buttonTexture);
				batcher.drawRegion((480 - 32), 16, 64, 32, Assets.buttonRegion);
				batcher.end();
				if(!rankingsPhase){
					Assets.drawText(batcher, "NEXT", 480 - 46, 16, 1f);
				} else {
					Assets.drawText(batcher, "CREDITS", 480 - 55, 16, 1f);
				}
			}
			
			// A zero startTime marks the first frame of a new typing tick, so the clock starts
			// here; the tick is closed again by setting startTime back to zero when a character is
			// typed.
			if(startTime == 0){
				startTime = System.nanoTime();
			}
	
			// Worked example at 16.7 ms per frame: the first frame adds about 0 because startTime
			// was just set, the second adds 1.67e7 * 1e-11 = 0.000167, the third adds 0.000333 and
			// the fourth 0.0005. The total reaches 0.001 > 0.0005 on the fourth frame, so one
			// character appears about every four frames.
			elapsed += (System.nanoTime() - startTime)*0.00000000001f;
			soundTimer += elapsed;
			
			if(missionPhase){
				// Typing step for the mission page; the team and goal branches below repeat it on
				// their own arrays.
				if(elapsed > .0005f){
					elapsed = 0;
					startTime = 0;
					textDone = false;
					// Past the end of the array nothing is appended, textDone stays true, and
					// charIndex keeps rising on each tick.
					if(charIndex < missionChars.length){
						currentChar = missionChars[charIndex];
										
						// A '#' only advances the row, so for "MISSION:#    Due" row one gets
						// "MISSION:" and row two starts with "    Due". After a second '#' in a
						// row, the row in between stays empty.
						if(currentChar == '#'){
							lineIndex++;
						}
						
						if(currentChar != '#'){
							// The current character goes only to the row whose number equals
							// lineIndex; once lineIndex passes 12, characters are read but stored
							// nowhere.
							if(lineIndex == 1){
								lineOne += currentChar;
							}
							if(lineIndex == 2){
								lineTwo += currentChar;
							}
							if(lineIndex == 3){
								lineThree += currentChar;
							}
							if(lineIndex == 4){
								lineFour += currentChar;
							}
							if(lineIndex == 5){
								lineFive += currentChar;
							}
							if(lineIndex == 6){
								lineSix += currentChar;
							}
							if(lineIndex == 7){
								lineSeven += currentChar;
							}
							if(lineIndex == 8){
								lineEight += currentChar;
							}
							if(lineIndex == 9){
								lineNine += currentChar;
							}
							if(lineIndex == 10){
								lineTen += currentChar;
							}
							if(lineIndex == 11){
								lineEleven += currentChar;
							}
							if(lineIndex == 12){
								lineTwelve += currentChar;
							}
							
							// The blip is tested only for characters that are shown, so a '#'
							// never plays a sound.
							if(soundTimer > soundInterval){
								soundTimer = 0;
								Assets.playSound(Assets.blip2Sound);
							}
						}
					} else {
						textDone = true;
					}
						
					charIndex++;
				}
							
			} else if(teamPhase){
				// Same typing step as the mission page, read from pickupChars; this branch does
				// not clear textDone at the start of a tick.
				if(elapsed > .0005f){
					elapsed = 0;
					startTime = 0;
					if(charIndex < pickupChars.length){
						currentChar = pickupChars[charIndex];
										
						if(currentChar == '#'){
							lineIndex++;
						} 
						
						if(currentChar != '#'){
							if(lineIndex == 1){
								lineOne += currentChar;
							}
							if(lineIndex == 2){
								lineTwo += currentChar;
							}
							if(lineIndex == 3){
								lineThree += currentChar;
							}
							if(lineIndex == 4){
								lineFour += currentChar;
							}
							if(lineIndex == 5){
								lineFive += currentChar;
							}
							if(lineIndex == 6){
								lineSix += currentChar;
							}
							if(lineIndex == 7){
								lineSeven += currentChar;
							}
							if(lineIndex == 8){
								lineEight += currentChar;
							}
							if(lineIndex == 9){
								lineNine += currentChar;
							}
							if(lineIndex == 10){
								lineTen += currentChar;
							}
							if(lineIndex == 11){
								lineEleven += currentChar;
							}
							if(lineIndex == 12){
								lineTwelve += currentChar;
							}
							
							if(soundTimer > soundInterval){
								soundTimer = 0;
								Assets.playSound(Assets.blip2Sound);
							}
						}
					} else {
						textDone = true;
					}
						
					charIndex++;
				}
				
			} else if(goalPhase){
				// Same typing step again, read from goalChars.
				if(elapsed > .0005f){
					elapsed = 0;
					startTime = 0;
					if(charIndex < goalChars.length){
						currentChar = goalChars[charIndex];
										
						if(currentChar == '#'){
							lineIndex++;
						}
						
						if(currentChar != '#'){
							if(lineIndex == 1){
								lineOne += currentChar;
							}
							if(lineIndex == 2){
								lineTwo += currentChar;
							}
							if(lineIndex == 3){
								lineThree += currentChar;
							}
							if(lineIndex == 4){
								lineFour += currentChar;
							}
							if(lineIndex == 5){
								lineFive += currentChar;
							}
							if(lineIndex == 6){
								lineSix += currentChar;
							}
							if(lineIndex == 7){
								lineSeven += currentChar;
							}
							if(lineIndex == 8){
								lineEight += currentChar;
							}
							if(lineIndex == 9){
								lineNine += currentChar;
							}
							if(lineIndex == 10){
								lineTen += currentChar;
							}
							if(lineIndex == 11){
								lineEleven += currentChar;
							}
							if(lineIndex == 12){
								lineTwelve += currentChar;
							}
							
							if(soundTimer > soundInterval){
								soundTimer = 0;
								Assets.playSound(Assets.blip2Sound);
							}
						}
					} else {
						textDone = true;
					}
						
					charIndex++;
				}
				
			} else if(controlsPhase){
				// The controls page draws a fixed legend of the game HUD every frame with no
				// typing; textDone is set at the end of the branch.
				Assets.drawText(batcher, "member captured", 480 - 110, 240/2, 1f);
				Assets.drawText(batcher, "direction indicator", 480 - 110, 240/2 - 10, 1f);
				batcher.bindTexture(Assets.indicatorTexture); 
				batcher.drawRegion((480 - 40), 160, 30.925f, 50, Assets.indicatorRegion);
				batcher.end();
			
				batcher.bindTexture(Assets.hudTexture);
				batcher.drawRegion(155, 15, 25, 25, Assets.ammoIconRegion);
				batcher.drawRegion(255, 15, 25, 25, Assets.shieldIconRegion);
				batcher.drawRegion(15, 320 - 50, 25, 25, Assets.speedBoostIconRegion);
				// Speed boost bar width is 2 * (0.45 * 75) = 67.5 units; the two bars below it are
				// 0.45 * 75 * 0.667 * 2, about 45 units wide.
				batcher.drawRegion(15 + 25.5f, 320 - 50 , 2*(scale*75), 11, Assets.barRegion);
				batcher.drawRegion(15 + 25.5f, 320 - 50 + 31 , (scale*75)*.667f*2, 11, Assets.barRegion);
				batcher.drawRegion(15 + 25.5f + ((scale*75)*.667f - 1f), 320 - 50 + 31 , (scale*75)*.667f*2, 11, Assets.barOverlayRegion);			
				batcher.end();
				
				batcher.bindTexture(Assets.meterTexture);
				// Ammo and shield meter fills are 2 * (0.45 * 50) = 45 units wide, each followed
				// by a frame 21 units further right.
				batcher.drawRegion(154 + 25, 15 - 5, 2*(scale*50), 9, Assets.meterFillRegion);
				batcher.drawRegion(154 + 25 + 21, 15 - 5, 47, 13.41615f, Assets.meterFrameRegion);
				batcher.drawRegion(255 + 24, 15 - 5, 2*(scale*50), 12, Assets.meterFillRegion);
				batcher.drawRegion(255 + 24 + 21, 15 - 5, 47, 13.41615f, Assets.meterFrameRegion);
				batcher.drawRegion(15 + 45, 320 - 50 + 30, 47, 13.41615f, Assets.meterFrameRegion);
				batcher.drawRegion(15 + 45, 320 - 50 + 30 - 30, 47, 13.41615f, Assets.meterFrameRegion);
				batcher.drawRegion(15, 320 - 50 + 30, 25, 25, Assets.evacuationIconRegion);
				batcher.drawRegion(320 + 145, 320 - 50, 25, 25, Assets.empIconRegion);
				// The EMP meter fill is given a width of -(0.45 * 50 * 2) = -45 from x 443.
				batcher.drawRegion(443, 320 - 50 , -1*(scale*50*2), 12, Assets.meterFillRegion);
				batcher.drawRegion(420, 320 - 50, 47, 13.41615f, Assets.meterFrameRegion);
				batcher.end();
				
				Assets.drawText(batcher, "evacuation progress", 100, 320 - 20, 1.25f);
				Assets.drawText(batcher, "  blue transported : red casualties", 100, 320 - 32, 1.25f);
				Assets.drawText(batcher, "speed boost", 100, 320 - 50, 1.25f);
				Assets.drawText(batcher, "emp blast", 320, 320 - 50, 1.25f);
				Assets.drawText(batcher, "when emp is ready", 350, 320 - 70, 1.1f);
				Assets.drawText(batcher, "touch player ship", 350, 320 - 85, 1.1f);
				Assets.drawText(batcher, "to set off.", 350, 320 - 100, 1.1f);
				Assets.drawText(batcher, "ammo", 125,  320  -285, 1.25f);
				Assets.drawText(batcher, "shield", 225,  320  -285, 1.25f);
				
				// Sample capsule and item sprites from the item texture, lined up with the item
				// captions drawn below at the same heights.
				batcher.bindTexture(Assets.itemTexture);
				batcher.drawRegion(75, 320 - 85, 32, 48, Assets.capsuleFrames[0]);
				batcher.drawRegion(170, 320 - 130, 32, 32, Assets.ammoItemRegion);
				batcher.drawRegion(170, 320 - 170, 32, 32, Assets.shieldItemRegion);
				batcher.drawRegion(170, 320 - 210, 32, 32, Assets.gunUpgradeItemRegion);
				batcher.drawRegion(170, 320 - 250, 32, 32, Assets.speedBoostItemRegion);
				batcher.end();
				
				Assets.drawText(batcher,"shoot capsule to release payload", 100, 320 - 90, 1.25f);
				Assets.drawText(batcher,"You must keep getting", 10, 320 - 130, 1f);
				Assets.drawText(batcher,"the supply ammunition", 15, 320 - 145, 1f);
				Assets.drawText(batcher,"or you will stop firing.", 15, 320 - 160, 1f);
				Assets.drawText(batcher,"You will receive a", 15, 320 - 175, 1f);
				Assets.drawText(batcher,"few shots of ammo", 15, 320 - 190, 1f);
				Assets.drawText(batcher,"at regular intervals.", 15, 320 - 205, 1f);
				Assets.drawText(batcher,"Use them wisely!", 15, 320 - 220, 1f);
				
				Assets.drawText(batcher,"ammunition", 210, 320 - 130, 1.25f);
				Assets.drawText(batcher,"shield restoration", 210, 320 - 170, 1.25f);
				Assets.drawText(batcher,"craft gun upgrade", 210, 320 - 210, 1.25f);
				Assets.drawText(batcher,"craft speed boost", 210, 320 - 250, 1.25f);
				
				textDone = true;
				
			} else if(strategyPhase){
				// Strategy page: three small aliens and a mothership, with hint text beneath them.
				batcher.bindTexture(Assets.alienTexture);
				
				// Math.random() * 3 truncated to int gives 0, 1 or 2, so each draw picks a random
				// frame; frames must hold at least three entries.
				TextureRegion wavyAlien = Assets.motherShipAnimation2.frames[(int) (Math.random() * 3)];
				batcher.drawRotatedRegion(480/2 - 20, 320-75, 36, 18, -25, wavyAlien);
				
				wavyAlien = Assets.motherShipAnimation2.frames[(int) (Math.random() * 3)];
				batcher.drawRotatedRegion(480/2 + 20, 320-75, 36, 18, 25, wavyAlien);
				
				wavyAlien = Assets.motherShipAnimation2.frames[(int) (Math.random() * 3)];
				batcher.drawRegion(480/2, 320-80, 36, 18, wavyAlien);
				
				TextureRegion currentMotherShipFrame;
				
				// flashTimer keeps its value across pages and is not reset by page changes. After
				// 3 seconds without a flash it is zeroed and a one-second flash begins.
				flashTimer += deltaTime;
				if(!flashing && flashTimer > 3){
					flashing = true;
					flashSound = true;
					flashTimer = 0;
				}
				if(flashing){
					currentMotherShipFrame = Assets.motherShipRegion4;
					// flashSound is set only when a flash starts, so the sound plays once per
					// flash and not on every frame of it.
					if(flashSound){
						Assets.playSound(Assets.newAlienSound);
						flashSound = false;
					}
					if(flashTimer > 1){
						flashing = false;
						flashTimer = 0;
					}
				} else {
					// Outside a flash the normal mothership animation is driven by flashTimer,
					// which runs from 0 to 3 seconds between flashes.
					currentMotherShipFrame = Assets.motherShipAnimation.getFrame(flashTimer, 0);
				}
				
				batcher.drawRegion((480/2), 320-50, 72.6336f * 2, 28.8f * 2, currentMotherShipFrame);
				batcher.end();
				
				Assets.drawText(batcher, "Strategy Hints:", 5, 320 - 20,  1.5f);
				
				Assets.drawText(batcher, "Factory vessels will produce more attackers",70, 320 - 120, 1.25f);
				Assets.drawText(batcher, "until they are destroyed.",70, 320 - 140, 1.25f);
				
				Assets.drawText(batcher, "The lesser the number of enemies around the",70, 320 - 170, 1.25f);
				Assets.drawText(batcher, "faster your team will evacuate.",70, 320 - 190, 1.25f);
				
				Assets.drawText(batcher, "Your craft will slowly repair and reload over time.",70, 320 - 220, 1.25f);
				
				textDone = true;
				
			} else if(rankingsPhase){
				// Rankings page: a fixed table pairing each rank name with a casualty range, drawn
				// every frame.
				Assets.drawText(batcher, "SKILL RANKINGS", 124, 320 - 50, 2.25f);
				
				Assets.drawText(batcher, "Rank", 110, 320 - 80, 1.5f);
				Assets.drawText(batcher, "Casualties", 265, 320 - 80, 1.5f);
				Assets.drawText(batcher, ".....................................",75, 320 - 90, 1.5f);
				Assets.drawText(batcher, ".....................................",235, 320 - 90, 1.5f);
				
				Assets.drawText(batcher, "MARVEL", 100, 320 - 105, 1.5f);
				Assets.drawText(batcher, "WIZARD", 100, 320 - 125, 1.5f);
				Assets.drawText(batcher, "MASTERMIND", 100, 320 - 145, 1.5f);
				Assets.drawText(batcher, "MAGICIAN", 100, 320 - 165, 1.5f);
				Assets.drawText(batcher, "CRACKERJACK", 100, 320 - 185, 1.5f);
				Assets.drawText(batcher, "ZOMBIE", 100, 320 - 205, 1.5f);
				Assets.drawText(batcher, "GHOST", 100, 320 - 225, 1.5f);
				
				Assets.drawText(batcher, "35 or less", 270, 320 - 105, 1.5f);
				Assets.drawText(batcher, "36 to 40", 270, 320 - 125, 1.5f);
				Assets.drawText(batcher, "41 to 45", 270, 320 - 145, 1.5f);
				Assets.drawText(batcher, "46 to 50", 270, 320 - 165, 1.5f);
				Assets.drawText(batcher, "51 to 60", 270, 320 - 185, 1.5f);
				Assets.drawText(batcher, "61 to 70", 270, 320 - 205, 1.5f);
				Assets.drawText(batcher, "over 70", 270, 320 - 225, 1.5f);
			}  else if(creditsPhase){
				// Credits page: fixed acknowledgement text only, and no NEXT button is drawn for
				// it above.
				Assets.drawText(batcher, "Thank you for playing", 90, 320 - 20, 2.25f);
				Assets.drawText(batcher, "Galactic Encounters!", 80, 320 - 50, 3f);
				
				Assets.drawText(batcher, "I would like to acknowledge a few people who were", 10, 320 - 80, 1.25f);
				Assets.drawText(batcher, "instrumental in the making of this game.", 10, 320 - 95, 1.25f);
				
				Assets.drawText(batcher, "First and foremost my beautiful wife who supported", 10, 320 - 130, 1.25f);
				Assets.drawText(batcher, "my game making adventure.", 10, 320 - 145, 1.25f);
				
				Assets.drawText(batcher, "My friend and game consultant Sam Rivers.", 10, 320 - 180, 1.25f);
				
				Assets.drawText(batcher, "Kevin MacLeod for his awesome music soundtracks", 10, 320 - 210, 1.25f);
				Assets.drawText(batcher, "incompetech.com", 10, 320 - 225, 1.25f);
				
				Assets.drawText(batcher, "Mario Zechner for writing his fantastic book on", 10, 320 - 260, 1.25f);
				Assets.drawText(batcher, "Android game programming.", 10, 320 - 275, 1.25f);
				
			}
			
			// Typed rows for the mission, team and goal pages, 25 units apart from y 300 down to y
			// 50 for rows one to eleven; on the other pages all rows stay empty and nothing is
			// drawn here.
			if(lineOne != ""){
				Assets.drawText(batcher, lineOne,  20, 320 - 20, 1.5f);
			}
			if(lineTwo != ""){
				Assets.drawText(batcher, lineTwo,  20, 320 - 45, 1.5f);
			}
			if(lineThree != ""){
				Assets.drawText(batcher, lineThree,  20, 320 - 70, 1.5f);
			}
			if(lineFour != ""){
				Assets.drawText(batcher, lineFour,  20, 320 - 95, 1.5f);
			}
			if(lineFive != ""){
				Assets.drawText(batcher, lineFive,  20, 320 - 120, 1.5f);
			}
			if(lineSix != ""){
				Assets.drawText(batcher, lineSix,  20, 320 - 145, 1.5f);
			}
			if(lineSeven != ""){
				Assets.drawText(batcher, lineSeven, 20, 320 - 170, 1.5f);
			}
			if(lineEight != ""){
				Assets.drawText(batcher, lineEight, 20, 320 - 195, 1.5f);
			}
			if(lineNine != ""){
				Assets.drawText(batcher, lineNine, 20, 320 - 220, 1.5f);
			}
			if(lineTen != ""){
				Assets.drawText(batcher, lineTen, 20, 320 - 245, 1.5f);
			}
			if(lineEleven != ""){
				Assets.drawText(batcher, lineEleven, 20, 320 - 270, 1.5f);
			}
			if(lineTwelve != ""){
				// Row twelve is placed at y 1000, at x 25 rather than 20.
				Assets.drawText(batcher, lineTwelve, 25, 1000, 1.5f);
			}
		} else {
			batcher.bindTexture(Assets.overlayTexture);
			// The overlay is drawn instead of page content while resumeOverlayShown is set. Tapping
			// dismissButton clears it.
			batcher.drawRegion(480/2, 320- 120, 224.38f, 52, Assets.overlayRegion);
			// Page content, the NEXT button and the typed rows are skipped in this branch, so with
			// the overlay up the screen shows only the background, the BACK and MAIN images and
			// the overlay.
			batcher.end();
		}
		
		// disable blending
		gl.glDisable(GL10.GL_BLEND);
	}
}
