/*
 * Runs the main menu. Draw shows a splash image until elapsed passes 20, then the star field, the
 * title burst and three text sprites. update reads touch events once the splash is done and the
 * cooldown has passed, maps each touch into the camera and either switches to the mission, options
 * or briefing screen or dismisses the resume overlay. present saves settings through the game's
 * file IO.
 */
package unnamed;

import selroro.games.android.galacticEncounters.GalacticEncounters;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class MenuScreen extends GLScreen {
   float clickCooldown = 0.1F;
   float touchTimer = 0.0F;
   long lastNanos = 0;
   float elapsed = 0.0F;
   /**
    * The camera spans 480 by 320, and all button rectangles and sprite positions below use that
    * space.
    */
   Projection camera = new Projection(this.glGraphics, 480.0F, 320.0F);
   SpriteBatcher spriteBatch = new SpriteBatcher(this.glGraphics, 100);
   /**
    * Three 80 by 100 touch areas at y 0, starting at x 0, 200 and 400.
    */
   Rectangle playButton = new Rectangle(0.0F, 0.0F, 80.0F, 100.0F);
   Rectangle optionsButton = new Rectangle(200.0F, 0.0F, 80.0F, 100.0F);
   Rectangle helpButton = new Rectangle(400.0F, 0.0F, 80.0F, 100.0F);
   Vector2 touchPoint = new Vector2();
   /**
    * Tested only while the resume overlay is shown; its area overlaps the overlay sprite drawn
    * around y 200.
    */
   Rectangle dismissButton = new Rectangle(100.0F, 180.0F, 280.0F, 50.0F);

   public MenuScreen(Game game) {
      super(game);
   }

   @Override
   public final void update(float delta) {
      // lastNanos is set only when it is zero, so each call adds the whole time since that mark
      // rather than the time since the previous call; an accepted tap clears both values and
      // restarts the count.
      if (this.lastNanos == 0) {
         this.lastNanos = System.nanoTime();
      }

      this.touchTimer += (System.nanoTime() - this.lastNanos) * 1.0E-11F;
      List events = this.game.getInput().getTouchEvents();

      try {
         int size = events.size();

         for(int index = 0; index < size; ++index) {
            TouchEvent event = (TouchEvent)events.get(index);
            // Only action 1 events count, and only after the splash has finished and touchTimer
            // has passed clickCooldown (0.1), so touches during the splash are dropped.
            if (event.action == 1 && this.touchTimer > this.clickCooldown && GalacticEncounters.splashDone) {
               this.touchTimer = 0.0F;
               this.lastNanos = 0;
               // The reused touchPoint is filled with the screen coordinates and handed to toWorld
               // before the hit tests read it.
               this.camera.toWorld(this.touchPoint.set(event.x, event.y));
               // With resumeOverlayShown false, the three menu buttons respond. Otherwise only
               // dismissButton does: it clears the flag and resumes music if music is on.
               if (!this.resumeOverlayShown) {
                  // Buttons are tested in the order play, options, help; a hit plays the click
                  // sound and switches screens, and a miss does nothing. The loop still runs over
                  // the remaining events in the list.
                  if (OverlapTester.rectContainsPoint(this.playButton, this.touchPoint)) {
                     Assets.playSound(Assets.clickSound);
                     this.game.setScreen(new MissionScreen(this.game));
                  } else if (OverlapTester.rectContainsPoint(this.optionsButton, this.touchPoint)) {
                     Assets.playSound(Assets.clickSound);
                     this.game.setScreen(new OptionsScreen(this.game));
                  } else if (OverlapTester.rectContainsPoint(this.helpButton, this.touchPoint)) {
                     Assets.playSound(Assets.clickSound);
                     this.game.setScreen(new BriefingScreen(this.game));
                  }
               } else if (OverlapTester.rectContainsPoint(this.dismissButton, this.touchPoint)) {
                  Assets.playSound(Assets.clickSound);
                  if (Settings.musicOn) {
                     Assets.backgroundMusic.play();
                  }

                  this.resumeOverlayShown = false;
               }
            }
         }
      } catch (IndexOutOfBoundsException e) {
         // the event list shrank while it was being read; stop handling touches for this frame
      }
   }

   @Override
   public final void present() {
      // Runs on every present call, not only when a setting has changed.
      Settings.save(this.game.getFileIO());
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void draw(float delta) {
      // Clears the screen, applies the camera, enables alpha blending and texturing, then draws
      // either the splash or the menu; texturing is switched off at the end, but blending stays
      // on.
      GL10 gl = this.glGraphics.gl;
      gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      this.camera.apply();
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      gl.glEnable(GL10.GL_TEXTURE_2D);
      // The splash timer counts delta in draw, not in update; once elapsed passes 20, the shared
      // splashDone flag flips and the menu art and touch handling take over.
      if (!GalacticEncounters.splashDone) {
         this.elapsed += delta;
         if (this.elapsed > 20.0D) {
            GalacticEncounters.splashDone = true;
         }

         this.spriteBatch.beginBatch(Assets.splashTexture);
         this.spriteBatch.drawSprite(240.0F, 160.0F, 240.0F, 160.0F, Assets.splashRegion);
         this.spriteBatch.endBatch();
      } else {
         // Four 240 by 160 quadrants tile the 480 by 320 view, centred at x 120 or 360 and y 80 or
         // 240. The burst and text sprites are drawn over them, and each texture gets its own
         // batch.
         this.spriteBatch.beginBatch(Assets.topLeftStarFieldTexture);
         this.spriteBatch.drawSprite(120.0F, 240.0F, 240.0F, 160.0F, Assets.topLeftStarRegion);
         this.spriteBatch.endBatch();
         this.spriteBatch.beginBatch(Assets.bottomLeftStarFieldTexture);
         this.spriteBatch.drawSprite(120.0F, 80.0F, 240.0F, 160.0F, Assets.bottomLeftStarRegion);
         this.spriteBatch.endBatch();
         this.spriteBatch.beginBatch(Assets.topRightStarFieldTexture);
         this.spriteBatch.drawSprite(360.0F, 240.0F, 240.0F, 160.0F, Assets.topRightStarRegion);
         this.spriteBatch.endBatch();
         this.spriteBatch.beginBatch(Assets.bottomRightStarFieldTexture);
         this.spriteBatch.drawSprite(360.0F, 80.0F, 240.0F, 160.0F, Assets.bottomRightStarRegion);
         this.spriteBatch.endBatch();
         this.spriteBatch.beginBatch(Assets.galacticBurstTexture);
         this.spriteBatch.drawSprite(240.0F, 200.0F, 384.0F, 192.0F, Assets.galacticBurstRegion);
         this.spriteBatch.endBatch();
         this.spriteBatch.beginBatch(Assets.textUITexture);
         // The two side labels are drawn tilted at -30 and 30 degrees.
         this.spriteBatch.drawRotatedSprite(64.0F, 40.0F, 50.0F, 40.0F, -30.0F, Assets.textUIRegion1);
         this.spriteBatch.drawRotatedSprite(416.0F, 40.0F, 50.0F, 40.0F, 30.0F, Assets.textUIRegion2);
         this.spriteBatch.drawSprite(240.0F, 32.0F, 85.0F, 40.0F, Assets.textUIRegion3);
         this.spriteBatch.endBatch();
      }

      // The overlay is drawn after either branch, so it can appear over the splash as well.
      if (this.resumeOverlayShown) {
         this.spriteBatch.beginBatch(Assets.textUITexture);
         this.spriteBatch.drawSprite(240.0F, 200.0F, 224.38F, 52.0F, Assets.textUIRegion4);
         this.spriteBatch.endBatch();
      }

      gl.glDisable(GL10.GL_TEXTURE_2D);
   }
}
