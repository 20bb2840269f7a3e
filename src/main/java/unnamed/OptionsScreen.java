/*
 * Lets the player switch music and sound effects on and off, cycle each one's volume and switch
 * the skill level. Changes are written straight to Settings and saved at once. update() turns
 * finished touches into world coordinates and matches them against fixed button rectangles. When
 * resumeOverlayShown is set, only the dialog's OK button responds. draw() repaints a star-field
 * background, the toggle sprites and text labels from the current Settings values, and draws the
 * resume dialog on top when it is shown.
 */
package unnamed;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Options screen: toggles music and sound effects,
 * sets their volume and the skill level.
 */
public final class OptionsScreen extends GLScreen {
	
	/**
	 * Settings volumes are compared to these with ==. That works only because the stored values
	 * are assigned from these same constants. Any other stored value matches none of the three, so
	 * cycling leaves it unchanged and draw() labels it low.
	 */
	static float volumeLow = 0.2f;
	static float volumeMed = 0.5f;
	static float volumeHigh = 1f;
	
	Projection camera; // 2-D
	SpriteBatcher batch;
	Vector2 touchPoint;
	
	/**
	 * All rectangles use the 480 x 320 virtual coordinates produced by camera.toWorld(). They are
	 * not in raw screen pixels.
	 */
	Rectangle soundButton = new Rectangle(40,120, 100, 64);
	Rectangle musicButton = new Rectangle(40, 220, 100, 64);
	Rectangle backButton = new Rectangle(0, 0, 64, 64);
	Rectangle volumeSfxButton = new Rectangle(230,120, 100, 64);
	Rectangle volumeMusicButton = new Rectangle(230,220, 100, 64);
	
	// small ok button
	Rectangle dialogOkButton = new Rectangle(100,180, 280, 50);
	Rectangle skillButton = new Rectangle(230,50, 200, 64);
	
	public OptionsScreen (Game game) {
		super(game);
		
		// screen is 480 by 320
		camera = new Projection(glGraphics, 480, 320);
		batch = new SpriteBatcher(glGraphics, 50);
		touchPoint = new Vector2();
	}
	@Override
	public void update(float deltaTime) {
	    // Only events with action 1 are handled, so a button acts when the finger lifts. Within
	    // each touch the else-if chain lets just the first matching rectangle act.
	    List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		try {
		    for (int i = 0; i < len; i++) {
		        TouchEvent touchEvent = touchEvents.get(i);
				if(touchEvent.action != 1) // see when finger comes off
						continue;

				// scale real screen touch dimensions to virtual size dimensions
				camera.toWorld(
									touchPoint.set(
												touchEvent.x,
												touchEvent.y)
												);

				// resumeOverlayShown is not declared in this class. While it is true, every button
				// except the dialog's OK button is ignored.
				if(!resumeOverlayShown) {
					
					// This button flips Settings.musicOn, which draw() labels "Music:". It starts
					// or pauses the background music to match.
					if(OverlapTester.rectContainsPoint(musicButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Settings.musicOn = !Settings.musicOn;
						if(Settings.musicOn)
							Assets.backgroundMusic.play();
						else
							Assets.backgroundMusic.pause();
						Settings.save(game.getFileIO());
					}
					else if(OverlapTester.rectContainsPoint(soundButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Settings.soundOn = !Settings.soundOn;
						Settings.save(game.getFileIO());
					}
					else if(OverlapTester.rectContainsPoint(backButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// After setScreen, the remaining events in this list are still run through
						// this loop.
						game.setScreen(new MenuScreen(game));
					}
					else if(OverlapTester.rectContainsPoint(skillButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Settings.rookie = !Settings.rookie;
						Settings.save(game.getFileIO());
					}

					else if(OverlapTester.rectContainsPoint(volumeSfxButton, touchPoint)) {
						// Cycles low, med, high, back to low. Only musicVolume is passed to
						// Assets.setVolume.
						if(Settings.soundVolume == volumeLow)
							Settings.soundVolume = volumeMed;
						else if(Settings.soundVolume == volumeMed)
							Settings.soundVolume = volumeHigh;
						else if(Settings.soundVolume == volumeHigh)
							Settings.soundVolume = volumeLow;

						Assets.playSound(Assets.clickSound);
		
						Settings.save(game.getFileIO());
					}
					else if(OverlapTester.rectContainsPoint(volumeMusicButton, touchPoint)) {
						// Cycles the same way as the sound-effects volume. Unlike that branch, the
						// new value is also applied to playback through Assets.setVolume after
						// saving.
						if(Settings.musicVolume == volumeLow)
							Settings.musicVolume = volumeMed;
						else if(Settings.musicVolume == volumeMed)
							Settings.musicVolume = volumeHigh;
						else if(Settings.musicVolume == volumeHigh)
							Settings.musicVolume = volumeLow;

						Assets.playSound(Assets.clickSound);

						Settings.save(game.getFileIO());
						Assets.setVolume(Settings.musicVolume);
					}
				}
				else // the resume dialog
					{
					// Closing the dialog resumes music only when musicOn is set.
					if(OverlapTester.rectContainsPoint(dialogOkButton, touchPoint)) {
						// Clearing resumeOverlayShown hands touches back to the normal buttons,
						// starting with the next event in the list.
						Assets.playSound(Assets.clickSound);
						if(Settings.musicOn)
							Assets.backgroundMusic.play();
						resumeOverlayShown = false;

					}
				}
			}
		}

		catch (IndexOutOfBoundsException e) {
			// An IndexOutOfBoundsException while walking the list ends this frame's touch
			// handling. Events not yet read are skipped.
			touchEvents.size();
		}

	}

	@Override
	public void present() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void draw(float deltaTime) {

		GL10 gl = this.glGraphics.gl;

		// The screen is cleared and the camera applied before any drawing, so each frame is
		// rebuilt from scratch.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// background
		camera.apply();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Each beginTexture/end pair draws from a single texture, so a new pair is opened for each
		// of the four star-field textures. Each piece is 240 x 160, half of the 480 x 320 view on
		// each axis.
		batch.beginTexture(Assets.topLeftStarFieldTexture);
		batch.drawRegion(120, 240, 240, 160, Assets.topLeftStarRegion);


		batch.end();
		batch.beginTexture(Assets.bottomLeftStarFieldTexture);

		batch.drawRegion(120, 80, 240, 160, Assets.bottomLeftStarRegion);
		batch.end();

		batch.beginTexture(Assets.topRightStarFieldTexture);
		batch.drawRegion(360, 240, 240, 160, Assets.topRightStarRegion);

		batch.end();

		batch.beginTexture(Assets.bottomRightStarFieldTexture);
		batch.drawRegion(360, 80, 240, 160, Assets.bottomRightStarRegion);
		batch.end();

		// transparency
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so the transparent parts of the button and text sprites show
		// the star field beneath.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batch.beginTexture(Assets.joystickTexture);
		// back button
		batch.drawRegion(32, 16, 64, 32, Assets.joystickWideRegion);

		// toggle button for music (hardcoded)
		if(Settings.musicOn)
			batch.drawRegion(75, 250, 80, 40, Assets.joystickLeftRegion);
		else
			batch.drawRegion(75, 250, 80, 40, Assets.joystickRightRegion);

    		// The sprite beside the music volume label is chosen from musicOn, the same flag as
    		// the toggle at x 75.
    		if(Settings.musicOn)
                    batch.drawRegion(275, 250, 80, 40, Assets.joystickLeftRegion);
            	else
                    batch.drawRegion(275, 250, 80, 40, Assets.joystickRightRegion);

		// toggle button for sound effects
		if(Settings.soundOn)
			batch.drawRegion(75, 150, 80, 40, Assets.joystickLeftRegion);
		else
			batch.drawRegion(75, 150, 80, 40, Assets.joystickRightRegion);

    		if(Settings.soundOn)
                    batch.drawRegion(275, 150, 80, 40, Assets.joystickLeftRegion);
            	else
                    batch.drawRegion(275, 150, 80, 40, Assets.joystickRightRegion);

		// toggle arrow
		batch.drawRegion(275, 80, 80, 40, Assets.joystickLeftRegion);
		
		batch.end();


		
		// Any music volume other than high or med is labelled low. This includes values that match
		// none of the constants.
		if(Settings.musicVolume == volumeHigh)
			Assets.drawText(batch, "high", 255, 250, 2f);
		else if(Settings.musicVolume == volumeMed)
			Assets.drawText(batch, "med", 255, 250, 2f);
		else
			Assets.drawText(batch, "low", 255, 250, 2f);

		Assets.drawText(batch, "Volume:", 150, 250, 1.5f);


		if(Settings.soundVolume == volumeHigh)
			Assets.drawText(batch, "high", 255, 150, 2f);
		else if(Settings.soundVolume == volumeMed)
			Assets.drawText(batch, "med", 255, 150, 2f);
		else
			Assets.drawText(batch, "low", 255, 150, 2f);

		Assets.drawText(batch, "Volume:", 150, 150, 1.5f);

		// The "rookie" label starts at x 240 rather than 255.
		if(Settings.rookie)
			Assets.drawText(batch, "rookie", 240, 80, 2f);
		else
			Assets.drawText(batch, "pro", 255, 80, 2f);

		Assets.drawText(batch, "Skill Level:", 150, 80, 1.5f);
		Assets.drawText(batch, "BACK", 17, 16, 1f);

		// double  settings left right
		if(Settings.musicOn)
		{
			Assets.drawText(batch, "Music:", 30, 300, 2f);
			Assets.drawText(batch, "on", 60, 250, 2f);

		}
		else
		{
			Assets.drawText(batch, "Music:", 30, 300, 2f);
			Assets.drawText(batch, "off", 55, 245, 2f);
		}

		// double settings top bottom

		if(Settings.soundOn)
		{
			Assets.drawText(batch, "Sound Effects:", 30, 200, 2f);
			Assets.drawText(batch, "on", 60, 150, 2f);

		}
		else
		{
			Assets.drawText(batch, "Sound Effects:", 30, 200, 2f);
			Assets.drawText(batch, "off", 55, 145, 2f);
		}

		// this is the internal dialog inside the same screen
				if(resumeOverlayShown) {
			
			batch.beginTexture(Assets.textUITexture);
			batch.drawRegion(240, 200, 224.38f, 52f, Assets.textUIRegion4);
			batch.end();
	
		}
		
		// Turns off the blending switched on earlier in this method.
		gl.glDisable(GL10.GL_BLEND);
	}
}
