/*
 * Holds the game's textures, sprite regions, animations, sounds and music in public static fields
 * that every screen shares. loadAssets must run first. It stores the GLGame, builds each Texture
 * from an image file, cuts TextureRegion objects from it, hands some region arrays to Animation,
 * fills the glyph tables and width maps for text, then loads music and sounds through the game's
 * audio object. reloadTextures calls reload on those same Texture objects. drawText renders a
 * string glyph by glyph from the two font textures. playSound, setVolume and vibrate route output
 * through Settings and the stored Vibrator.
 */
package unnamed;

import selroro.games.android.framework.impl.GLGame;

import android.os.Vibrator;

import java.util.HashMap;

/**
 * All members are static, so there is one set of assets per process. A second loadAssets call puts
 * new objects into these fields and the alias fields, while references already copied elsewhere
 * keep pointing at the old objects.
 */
public final class Assets {
    public static boolean loadedFlag = false;
    /**
     * Both regions are cut from waveIncomingTexture in loadAssets, and waveSideRegion is also
     * published under the name indicatorRegion.
     */
    public static TextureRegion waveTitleRegion;
    public static TextureRegion waveSideRegion;
    public static Texture splashTexture;
    public static TextureRegion splashRegion;

    /**
     * Each of the four star field textures gets exactly one region. loadAssets republishes them as
     * backgroundTexture1 to 4 and backgroundRegion1 to 4, in the order top left, bottom left, top
     * right, bottom right.
     */
    public static Texture topLeftStarFieldTexture;
    public static TextureRegion topLeftStarRegion;
    public static Texture bottomLeftStarFieldTexture;
    public static TextureRegion bottomLeftStarRegion;
    public static Texture topRightStarFieldTexture;
    public static TextureRegion topRightStarRegion;
    public static Texture bottomRightStarFieldTexture;
    public static TextureRegion bottomRightStarRegion;
    public static Texture galacticBurstTexture;
    public static TextureRegion galacticBurstRegion;
    public static Texture leftRockTexture;
    public static TextureRegion leftRockRegion;
    public static Texture rightRockTexture;
    public static TextureRegion rightRockRegion;
    public static Texture rockPlatformTexture;
    public static TextureRegion rockPlatformRegion;
    public static Texture escapeHatchTexture;
    public static TextureRegion escapeHatchRegion;
    public static TextureRegion escapeHatchRegion2;
    public static TextureRegion escapeHatchRegion3;
    /**
     * Region arrays declared with a length are allocated when the class initializes and hold only
     * nulls until loadAssets writes each slot. A length must cover every index loadAssets writes,
     * or that write throws ArrayIndexOutOfBoundsException.
     */
    public static TextureRegion[] escapeHatchRegions = new TextureRegion[4];
    public static Animation escapeHatchAnimation;
    public static Texture burningManTexture;
    public static TextureRegion[] burningManRegions = new TextureRegion[4];
    public static Animation burningManAnimation;
    public static Texture waveIncomingTexture;
    public static Texture archesTexture;
    /**
     * There are six slots because the arches sequence runs 384, 128, 256, 0, 256, 128 in its
     * second number, so the two middle cuts appear twice.
     */
    public static TextureRegion[] archesRegions = new TextureRegion[6];
    public static Animation archesAnimation;

    public static TextureRegion[] waveIncomingRegions = new TextureRegion[5];
    public static Animation waveIncomingAnimation;
    public static TextureRegion[] waveSmallRegions = new TextureRegion[2];
    public static Animation waveSmallAnimation;

    public static Texture groundTopLeftTexture;
    public static TextureRegion groundTopLeftRegion;
    public static Texture groundTopRightTexture;
    public static TextureRegion groundTopRightRegion;
    public static Texture groundBottomLeftTexture;
    public static TextureRegion groundBottomLeftRegion;
    public static Texture groundBottomRightTexture;
    public static TextureRegion groundBottomRightRegion;

    public static Texture empPanelTexture;
    public static TextureRegion[] empPanelRegions = new TextureRegion[4];
    public static Animation empPanelAnimation;

    public static Texture mountainsLeftTexture;
    public static Texture mountainsRightTexture;
    public static TextureRegion mountainsLeftRegion;
    public static TextureRegion mountainsRightRegion;

    /**
     * Eight regions are cut from this one texture, and two of them are republished under other
     * names at the end of loadAssets.
     */
    public static Texture joystickTexture;
    public static TextureRegion joystickBaseRegion;
    public static TextureRegion joystickKnobRegion;
    public static TextureRegion joystickCenterRegion;
    public static TextureRegion joystickSmallRegion;
    public static TextureRegion joystickExtraRegion;
    public static TextureRegion joystickWideRegion;
    public static TextureRegion joystickLeftRegion;
    public static TextureRegion joystickRightRegion;



    /**
     * Seven regions of one text texture. textUIRegion4 is also published as overlayRegion, and the
     * texture as overlayTexture.
     */
    public static Texture textUITexture;
    public static TextureRegion textUIRegion1;
    public static TextureRegion textUIRegion2;
    public static TextureRegion textUIRegion3;
    public static TextureRegion textUIRegion4;
    public static TextureRegion textUIRegion5;
    public static TextureRegion textUIRegion6;
    public static TextureRegion textUIRegion7;


    public static Texture stealthTexture;
    public static TextureRegion[] stealthRegions = new TextureRegion[3];
    public static Animation stealthAnimation;
    public static TextureRegion stealthRegion;
    public static TextureRegion[] stealthRegions2 = new TextureRegion[4];
    public static Animation stealthAnimation2;

    public static Texture spikedInvaderTexture;
    public static TextureRegion[] spikedInvaderRegions = new TextureRegion[4];
    public static Animation spikedInvaderAnimation;
    public static TextureRegion spikedInvaderLargeRegion;
    public static TextureRegion[] spikedInvaderRegions2 = new TextureRegion[4];
    public static Animation spikedInvaderAnimation2;


    public static Texture laserShipTexture;
    public static TextureRegion[] laserShipRegions = new TextureRegion[4];
    public static Animation laserShipAnimation;
    public static TextureRegion laserShipTallRegion;
    public static TextureRegion laserShipLargeRegion;
    public static TextureRegion[] laserShipRegions2 = new TextureRegion[4];
    public static Animation laserShipAnimation2;

    public static Texture shieldShipTexture;
    public static TextureRegion[] shieldShipRegions = new TextureRegion[3];
    public static Animation shieldShipAnimation;
    public static TextureRegion[] shieldShipRegions2 = new TextureRegion[6];
    public static Animation shieldShipAnimation2;
    public static TextureRegion shieldShipLargeRegion;

    public static Texture motherShipTexture;
    public static TextureRegion[] motherShipRegions = new TextureRegion[2];
    public static TextureRegion motherShipRegion4;
    public static TextureRegion motherShipRegion3;
    public static Animation motherShipAnimation;
    public static TextureRegion[] motherShipRegions2 = new TextureRegion[3];
    public static Animation motherShipAnimation2;
    public static TextureRegion motherShipBarRegion;
    public static TextureRegion motherShipSmallRegion;
    public static TextureRegion motherShipLargeRegion;

    public static Texture masterMotherShipTexture;
    public static TextureRegion[] masterMotherShipRegions = new TextureRegion[3];
    public static Animation masterMotherShipAnimation;
    public static TextureRegion masterMotherShipBarRegion;
    public static TextureRegion masterMotherShipBarSmallRegion;

    public static Texture insectTexture;
    public static TextureRegion[] insectRegions = new TextureRegion[5];
    public static Animation insectAnimation;
    public static TextureRegion insectLargeRegion;
    public static TextureRegion[] insectRegions2 = new TextureRegion[4];
    public static Animation insectAnimation2;
    public static TextureRegion[] spareRegionPair = new TextureRegion[2];
    public static TextureRegion[] spareRegionSet = new TextureRegion[4];

    public static Texture flyingAlligatorTexture;
    public static TextureRegion[] flyingAlligatorRegions = new TextureRegion[4];
    public static Animation flyingAlligatorAnimation;
    public static Animation flyingAlligatorAnimation2;
    public static TextureRegion flyingAlligatorLargeRegion;
    public static TextureRegion flyingAlligatorTallRegion;

    public static TextureRegion flyingAlligatorBarRegion;
    public static TextureRegion flyingAlligatorBarSmallRegion;

    public static TextureRegion insectBarRegion;
    public static TextureRegion insectBarSmallRegion;

    public static TextureRegion spikedInvaderBarRegion;
    public static TextureRegion spikedInvaderBarSmallRegion;

    public static TextureRegion laserBarRegion;
    public static TextureRegion laserBarSmallRegion;

    public static Texture flyingAlligatorDestroyTexture;
    public static TextureRegion[] flyingAlligatorDestroyRegions = new TextureRegion[2];
    public static Animation flyingAlligatorDestroyAnimation;

    public static TextureRegion[] flyingAlligatorRegions2 = new TextureRegion[4];
    public static Animation flyingAlligatorAnimation3;

    public static Texture groundAlligatorTexture;
    public static TextureRegion[] groundAlligatorRegions = new TextureRegion[3];
    public static Animation groundAlligatorAnimation;
    public static TextureRegion[] groundAlligatorRegions2 = new TextureRegion[3];
    public static Animation groundAlligatorAnimation2;
    public static TextureRegion groundAlligatorLargeRegion;
    public static TextureRegion groundAlligatorTallRegion;
    
    public static Texture shotsSpritesTexture;
    public static TextureRegion shotLargeRegion;
    public static TextureRegion[] shotRegions1 = new TextureRegion[2];
    public static Animation shotAnimation1;
    public static TextureRegion[] shotRegions2 = new TextureRegion[2];
    public static Animation shotAnimation2;
    public static TextureRegion[] shotRegions3 = new TextureRegion[2];
    public static Animation shotAnimation3;
    public static TextureRegion[] shotRegions4 = new TextureRegion[2];
    public static Animation shotAnimation4;
    public static TextureRegion shotSmallRegion;

    public static Texture spaceManTexture;
    public static TextureRegion[] spaceManRegions = new TextureRegion[4];
    public static Animation spaceManAnimation;
    public static TextureRegion[] spaceManRegions2 = new TextureRegion[2];
    public static Animation spaceManAnimation2;
    public static TextureRegion spaceManLargeRegion;

    public static Texture spaceManDestroyTexture;
    public static TextureRegion[] spaceManDestroyRegions = new TextureRegion[6];
    public static TextureRegion spaceManDestroyLargeRegion;

    public static TextureRegion spaceManBarRegion;
    public static TextureRegion spaceManBarSmallRegion;

    public static Texture bonusDropTexture;
    public static TextureRegion bonusDropLargeRegion;
    public static TextureRegion bonusDropRegion1;
    public static TextureRegion bonusDropRegion2;
    public static TextureRegion bonusDropRegion3;
    public static TextureRegion bonusDropWideRegion;

    public static Texture transportShipTexture;
    public static TextureRegion[] transportShipRegions = new TextureRegion[4];
    public static Animation transportShipAnimation;
    public static TextureRegion transportShipTallRegion;
    public static TextureRegion[] transportShipSmallRegions = new TextureRegion[4];
    public static Animation transportShipSmallAnimation;
    public static TextureRegion[] transportShipSmallRegions2 = new TextureRegion[4];
    public static Animation transportShipSmallAnimation2;

    public static Texture hoverCraftTexture;
    public static TextureRegion[] hoverCraftRegions = new TextureRegion[3];
    public static Animation hoverCraftAnimation;
    public static TextureRegion hoverCraftLargeRegion;
    public static TextureRegion[] hoverCraftTallRegions = new TextureRegion[9];
    public static Animation hoverCraftTallAnimation;
    public static TextureRegion[] hoverCraftSpareRegions = new TextureRegion[9];

    public static Texture scorpionTexture;
    public static TextureRegion[] scorpionRegions = new TextureRegion[2];
    public static TextureRegion[] scorpionRegions2 = new TextureRegion[3];
    public static Animation scorpionAnimation;
    public static Animation scorpionAnimation2;
    public static TextureRegion scorpionBarRegion;
    public static TextureRegion scorpionBarSmallRegion;

    public static Texture scorpionDestroyTexture;
    public static TextureRegion[] scorpionDestroyRegions = new TextureRegion[4];
    public static Animation scorpionDestroyAnimation;


    public static Texture groundAlligatorDestroyTexture;
    public static TextureRegion[] groundAlligatorDestroyRegions = new TextureRegion[4];
    public static Animation groundAlligatorDestroyAnimation;


    public static Texture bonusTexture;
    public static TextureRegion[] bonusRegions = new TextureRegion[4];
    public static Animation bonusAnimation;
    public static TextureRegion bonusRegion1;
    public static TextureRegion bonusRegion2;
    public static TextureRegion bonusRegion3;
    public static TextureRegion bonusRegion4;
    public static Animation bonusBannerAnimation;
    public static TextureRegion[] bonusBannerRegions = new TextureRegion[4];
    public static Animation bonusAnimation2;
    public static TextureRegion[] bonusRegions2 = new TextureRegion[4];

    public static Texture hoverCraftExplosionTexture;
    public static TextureRegion[] hoverCraftExplosionRegions = new TextureRegion[4];
    public static Animation hoverCraftExplosionAnimation;
    public static Texture hoverCraftEndTexture;
    public static TextureRegion[] hoverCraftEndRegions = new TextureRegion[7];
    public static Animation hoverCraftEndAnimation;

    public static Texture motherShipExplosionTexture;
    public static TextureRegion[] motherShipExplosionRegions = new TextureRegion[10];
    public static TextureRegion motherShipExplosionLargeRegion;
    public static TextureRegion motherShipExplosionWideRegion;

    public static Texture masterMotherShipExplosionTexture;
    public static TextureRegion[] masterMotherShipExplosionRegions = new TextureRegion[8];
    public static TextureRegion masterMotherShipExplosionLargeRegion;
    public static TextureRegion masterMotherShipExplosionWideRegion;

    /**
     * These five frames have no texture of their own. loadAssets cuts them from
     * shotsSpritesTexture, so reloadTextures has no separate line for them.
     */
    public static TextureRegion[] shotExplosionRegions = new TextureRegion[5];
    public static Animation shotExplosionAnimation;

    public static Texture upperCaseFontTexture;
    public static Texture lowerCaseFontTexture;

    /**
     * These meter, icon and bar regions are cut from the two font textures, so they share those
     * textures with the glyphs.
     */
    public static TextureRegion meterFrameRegion;
    public static TextureRegion ammoIconRegion;
    public static TextureRegion meterFrameFlashRegion;
    public static TextureRegion shieldIconRegion;
    public static TextureRegion evacuationIconRegion;
    public static TextureRegion empIconRegion;
    public static TextureRegion speedBoostIconRegion;
    public static TextureRegion meterFillRegion;
    public static TextureRegion barOverlayRegion;
    public static TextureRegion barRegion;

    /**
     * The fields from here to the end of this group are second names assigned at the end of
     * loadAssets. Each is null until then, and afterwards refers to the same object as the field
     * it was copied from.
     */
    public static Texture backgroundTexture1;
    public static TextureRegion backgroundRegion1;
    public static Texture backgroundTexture2;
    public static TextureRegion backgroundRegion2;
    public static Texture backgroundTexture3;
    public static TextureRegion backgroundRegion3;
    public static Texture backgroundTexture4;
    public static TextureRegion backgroundRegion4;
    public static Texture buttonTexture;
    public static TextureRegion buttonRegion;
    public static Texture indicatorTexture;
    public static TextureRegion indicatorRegion;
    public static Texture hudTexture;
    public static Texture meterTexture;
    public static Texture itemTexture;
    /**
     * Unlike the other region arrays, this one is not allocated here. loadAssets points it at the
     * bonusRegions array itself, so both names share one array object.
     */
    public static TextureRegion[] capsuleFrames;
    public static TextureRegion ammoItemRegion;
    public static TextureRegion shieldItemRegion;
    public static TextureRegion gunUpgradeItemRegion;
    public static TextureRegion speedBoostItemRegion;
    public static Texture alienTexture;
    public static Texture overlayTexture;
    public static TextureRegion overlayRegion;
    public static TextureRegion pauseRegion;
    public static Texture bubbleTexture;
    public static Animation hoverCraftHatchAnimation;
    public static TextureRegion hoverCraftExhaustRegion;
    public static TextureRegion groundAlligatorBarSmallRegion;
    public static Texture pedestrianTexture;
    public static TextureRegion bonusBarSmallRegion;
    public static TextureRegion bonusBarRegion;
    public static Animation bubbleAnimation;
    public static Animation bodyAnimationA;
    public static Animation bodyAnimationB;
    public static Animation bodyAnimationC;



    /**
     * Set to the GLGame passed to loadAssets before any asset is built. It is package-private,
     * unlike the asset fields.
     */
    static GLGame game;
    /**
     * Holds the object returned by loadMusic. loadAssets enables looping on it and sets its level,
     * and setVolume changes that level later.
     */
    public static ScreenListener backgroundMusic;
    /**
     * Each sound field holds the object returned by loadSound for one .ogg file. It stays null
     * until loadAssets reaches the sound section, and playSound passes it the Settings.soundVolume
     * level.
     */
    public static Updatable clickSound;
    public static Updatable explosionSound;
    public static Updatable shotSound;
    public static Updatable stealthKillSound;
    public static Updatable newAlienSound;
    public static Updatable stealthDiveSound;
    public static Updatable collisionSound;
    public static Updatable bubblesSound;
    public static Updatable tankExplodeSound;
    public static Updatable bonusSound;
    public static Updatable laser1Sound;
    public static Updatable motherShipHitSound;
    public static Updatable flyingAlligatorKilledSound;
    public static Updatable transportShipSound;
    public static Updatable shieldShipVisibleSound;
    public static Updatable outOfBulletsSound;
    public static Updatable landingSound;
    public static Updatable eggShotSound;
    public static Updatable shieldGivenSound;
    public static Updatable womanCaptureSound;
    public static Updatable manCapture2Sound;
    public static Updatable womanHitSound;
    public static Updatable manHitSound;
    public static Updatable blip2Sound;
    public static Updatable scorpionSound;
    public static Updatable groundAlligatorHitSound;
    public static Updatable antiFireBlastSound;
    public static Updatable hatchOpenSound;
    public static Updatable insectShotSound;
    public static Updatable spikedShotSound;
    public static Updatable spikedHitSound;
    public static Updatable alertSound;




    /**
     * Null until setVibrator is called. vibrate checks for null, so calling it earlier does
     * nothing.
     */
    public static Vibrator vibrator;



    /**
     * Passing null turns vibrate back into a no-op, because vibrate tests this field on every
     * call.
     */
    public static void setVibrator(Vibrator newVibrator){
        vibrator = newVibrator;
    }

    public static void vibrate(){
        if(vibrator != null){
            // Android's Vibrator.vibrate(long) takes milliseconds, so each call asks for a 300 ms
            // pulse.
            vibrator.vibrate(300);
        }
    }

    /**
     * Plays only when Settings.soundOn is true, and passes Settings.soundVolume to play. Because
     * the check comes first, a null sound throws only while that setting is on.
     */
    public static void playSound(Updatable sound){
        if(Settings.soundOn){
            sound.play(Settings.soundVolume);
        }
    }

        /**
         * Applies the level to the background music first, then stores it in Settings.musicVolume.
         * loadAssets must have run before this; otherwise backgroundMusic is null and the call
         * throws before anything is stored.
         */
        public static void setVolume(float volume){
            backgroundMusic.setVolume(volume);
            Settings.musicVolume = volume;

        }

    /**
     * Calls reload once on every Texture that loadAssets constructs. If loadAssets has not run, it
     * throws a NullPointerException at the first field that is still null. Regions, animations and
     * alias fields are not rebuilt here. The alias textures are the same objects as their sources,
     * so they need no lines of their own. A Texture added to loadAssets needs a matching line
     * here.
     */
    public static void reloadTextures(){

        //reload textures individually

        topLeftStarFieldTexture.reload();
        bottomLeftStarFieldTexture.reload();
        topRightStarFieldTexture.reload();
        bottomRightStarFieldTexture.reload();
        galacticBurstTexture.reload();
        leftRockTexture.reload();
        rightRockTexture.reload();
        joystickTexture.reload();
        textUITexture.reload();
        bonusTexture.reload();
        bonusDropTexture.reload();
        hoverCraftTexture.reload();
        stealthTexture.reload();
        shieldShipTexture.reload();
        hoverCraftExplosionTexture.reload();
        motherShipTexture.reload();
        masterMotherShipTexture.reload();
        motherShipExplosionTexture.reload();
        masterMotherShipExplosionTexture.reload();
        scorpionTexture.reload();
        shotsSpritesTexture.reload();
        upperCaseFontTexture.reload();
        lowerCaseFontTexture.reload();
        scorpionDestroyTexture.reload();
        groundAlligatorDestroyTexture.reload();
        laserShipTexture.reload();
        spikedInvaderTexture.reload();
        insectTexture.reload();
        flyingAlligatorTexture.reload();
        flyingAlligatorDestroyTexture.reload();
        groundAlligatorTexture.reload();
        rockPlatformTexture.reload();
        spaceManTexture.reload();
        transportShipTexture.reload();
        escapeHatchTexture.reload();
        groundTopLeftTexture.reload();
        groundTopRightTexture.reload();
        groundBottomLeftTexture.reload();
        groundBottomRightTexture.reload();
        spaceManDestroyTexture.reload();
        waveIncomingTexture.reload();
        archesTexture.reload();
        splashTexture.reload();
        hoverCraftEndTexture.reload();
        mountainsLeftTexture.reload();
        mountainsRightTexture.reload();
        empPanelTexture.reload();
        burningManTexture.reload();
    }

    /**
     * Builds all assets in one pass. Each region follows the Texture it is cut from, and each
     * Animation follows the array slots it receives. The alias block runs after every source field
     * is set, and the sounds load last, so playSound must not be used before this method returns.
     * Calling it again creates new Texture and sound objects. The glyph width maps get the same
     * keys again, which only overwrites the earlier values.
     */
    public static void loadAssets(GLGame glGame) {
        // Stored first, so the static game field is set even if a later load throws.
        game = glGame;

        // The four numbers after the texture are 0, 0, 480, 320 here. The star field and ground
        // regions below use the same set.
        splashTexture = new Texture(glGame, "Splash.png");
        splashRegion = new TextureRegion(splashTexture, 0, 0, 480, 320);

        topLeftStarFieldTexture = new Texture(glGame, "topLeftStarField.png");
        bottomLeftStarFieldTexture = new Texture(glGame, "bottomLeftStarField.png");
        topRightStarFieldTexture = new Texture(glGame, "topRightStarField.png");
        bottomRightStarFieldTexture = new Texture(glGame, "bottomRightStarField.png");
        leftRockTexture = new Texture(glGame, "leftRockSurface.png");
        // Both rock regions take 0, 0, 512, 256 from their own textures, and rockPlatformRegion
        // below takes 0, 0, 512, 512.
        leftRockRegion = new TextureRegion(leftRockTexture, 0, 0, 512, 256);
        rightRockTexture = new Texture(glGame, "rightRockSurface.png");
        rightRockRegion = new TextureRegion(rightRockTexture, 0, 0, 512, 256);

        rockPlatformTexture = new Texture(glGame, "rockPlatform.png");
        rockPlatformRegion = new TextureRegion(rockPlatformTexture, 0, 0, 512, 512);

        escapeHatchTexture = new Texture(glGame, "escapeHatch.png");
        // Three still regions come from this texture, starting across at 0, then 232 for
        // escapeHatchRegion3 and 372 for escapeHatchRegion2, all at 0 in the second number.
        escapeHatchRegion = new TextureRegion(escapeHatchTexture, 0, 0, 230, 175);
        // The four animation frames form a two-by-two block. The first number alternates 0 and
        // 256, the second goes 256, 256, 384, 384, and every slot ends with 256 and 128.
        escapeHatchRegions[0] = new TextureRegion(escapeHatchTexture, 0, 256, 256, 128);
        escapeHatchRegions[1] = new TextureRegion(escapeHatchTexture, 256, 256, 256, 128);
        escapeHatchRegions[2] = new TextureRegion(escapeHatchTexture, 0, 384, 256, 128);
        escapeHatchRegions[3] = new TextureRegion(escapeHatchTexture, 256, 384, 256, 128);
        escapeHatchAnimation = new Animation(0.3125f, escapeHatchRegions);
        escapeHatchRegion3 = new TextureRegion(escapeHatchTexture, 232, 0, 138, 174);
        escapeHatchRegion2 = new TextureRegion(escapeHatchTexture, 372, 0, 138, 174);


        groundTopLeftTexture = new Texture(glGame, "groundSurfaceTL.png");
        groundTopLeftRegion = new TextureRegion(groundTopLeftTexture, 0, 0, 480, 320);

        groundTopRightTexture = new Texture(glGame, "groundSurfaceTR.png");
        groundTopRightRegion = new TextureRegion(groundTopRightTexture, 0, 0, 480, 320);

        groundBottomLeftTexture = new Texture(glGame, "groundSurfaceBL.png");
        groundBottomLeftRegion = new TextureRegion(groundBottomLeftTexture, 0, 0, 480, 320);

        groundBottomRightTexture = new Texture(glGame, "groundSurfaceBR.png");
        groundBottomRightRegion = new TextureRegion(groundBottomRightTexture, 0, 0, 480, 320);

        empPanelTexture = new Texture(glGame, "empPanel.png");
        // The four panel frames tile a 512 by 512 area in 256 steps. The first number goes 0, 256,
        // 0, 256 and the second 0, 0, 256, 256, which is also their slot order in the Animation.
        empPanelRegions[0] = new TextureRegion(empPanelTexture, 0, 0, 256, 256);
        empPanelRegions[1] = new TextureRegion(empPanelTexture, 256, 0, 256, 256);
        empPanelRegions[2] = new TextureRegion(empPanelTexture, 0, 256, 256, 256);
        empPanelRegions[3] = new TextureRegion(empPanelTexture, 256, 256, 256, 256);
        empPanelAnimation = new Animation(0.5f, empPanelRegions);



        mountainsLeftTexture = new Texture(glGame, "mountainsLeft.png");
        mountainsRightTexture = new Texture(glGame, "mountainsRight.png");
        // Both mountain regions use 0, 256, 512, 256, the same cut on two textures.
        mountainsLeftRegion = new TextureRegion(mountainsLeftTexture, 0, 256, 512, 256);
        mountainsRightRegion = new TextureRegion(mountainsRightTexture, 0, 256, 512, 256);

        joystickTexture = new Texture(glGame, "joystick.png");
        joystickBaseRegion = new TextureRegion(joystickTexture, 0, 0, 256, 128);
        joystickKnobRegion = new TextureRegion(joystickTexture, 0, 170, 86, 86);
        joystickCenterRegion = new TextureRegion(joystickTexture, 175, 117, 40, 14);
        joystickSmallRegion = new TextureRegion(joystickTexture, 482, 106, 30, 30);

        // At the end of loadAssets, joystickExtraRegion becomes pauseRegion and joystickWideRegion
        // becomes buttonRegion, so changing either cut changes what both names draw.
        joystickExtraRegion = new TextureRegion(joystickTexture, 469, 455, 43, 57);
        joystickWideRegion = new TextureRegion(joystickTexture, 386, 392, 126, 63);
        joystickLeftRegion = new TextureRegion(joystickTexture, 0, 120, 120, 50);
        joystickRightRegion = new TextureRegion(joystickTexture, 90, 462, 120, 50);

        // These regions are built only here, after the joystick block, and need the four star
        // field textures constructed near the top of the method. Moving them above those
        // constructors would pass null textures.
        topLeftStarRegion = new TextureRegion(topLeftStarFieldTexture, 0, 0, 480, 320);
        bottomLeftStarRegion = new TextureRegion(bottomLeftStarFieldTexture, 0, 0, 480, 320);
        topRightStarRegion = new TextureRegion(topRightStarFieldTexture, 0, 0, 480, 320);
        bottomRightStarRegion = new TextureRegion(bottomRightStarFieldTexture, 0, 0, 480, 320);

        galacticBurstTexture = new Texture(glGame, "galacticBurst.png");
        galacticBurstRegion = new TextureRegion(galacticBurstTexture, 0, 0, 512, 256);


        textUITexture = new Texture(glGame, "textUI.png");

        // Five labels with explicit offsets. textUIRegion4 is later republished as overlayRegion.
        textUIRegion1 = new TextureRegion(textUITexture, 10, 0, 207, 105);
        textUIRegion2 = new TextureRegion(textUITexture, 10, 105, 235, 105);
        textUIRegion3 = new TextureRegion(textUITexture, 0, 410, 384, 102);
        textUIRegion4 = new TextureRegion(textUITexture, 10, 216, 397, 95);
        textUIRegion5 = new TextureRegion(textUITexture, 297, 0, 196, 100);

        // Because 102.4f compiles here, this constructor argument takes a floating-point type, and
        // the integer literals in the other calls are widened to it.
        textUIRegion6 = new TextureRegion(textUITexture, 0, 311, 512, 102.4f);
        textUIRegion7 = new TextureRegion(textUITexture, 0, 50, 192, 44);

        waveIncomingTexture = new Texture(glGame, "waveIncoming.png");
        // waveTitleRegion and waveSideRegion share this texture with the animation frames below.
        // waveSideRegion later becomes indicatorRegion.
        waveTitleRegion = new TextureRegion(waveIncomingTexture, 0, 0, 314, 155);
        waveSideRegion = new TextureRegion(waveIncomingTexture, 374, 0, 138, 223);


        // Five 144 by 88 frames: three across at 424 (first numbers 0, 144, 288), then two at 336
        // (0 and 144). The third cell of the 336 row, at 288, becomes the first waveSmallRegions
        // frame instead.
        waveIncomingRegions[0] = new TextureRegion(waveIncomingTexture, 0.0F, 424.0F, 144, 88);
        waveIncomingRegions[1] = new TextureRegion(waveIncomingTexture, 144.0F, 424.0F, 144, 88);
        waveIncomingRegions[2] = new TextureRegion(waveIncomingTexture, 288, 424.0F, 144, 88);

        waveIncomingRegions[3] = new TextureRegion(waveIncomingTexture, 0.0F, 336.0F, 144, 88);
        waveIncomingRegions[4] = new TextureRegion(waveIncomingTexture, 144.0F, 336.0F, 144, 88);

        waveIncomingAnimation = new Animation(0.2F, waveIncomingRegions);

        waveSmallRegions[0] = new TextureRegion(waveIncomingTexture, 288, 336, 144, 88);
        // The second small frame comes from a row at 248. Since 336 minus 88 is 248, it sits
        // directly next to the 336 row.
        waveSmallRegions[1] = new TextureRegion(waveIncomingTexture, 0, 248, 144, 88);
        waveSmallAnimation = new Animation(0.5F, waveSmallRegions);

        archesTexture = new Texture(glGame, "arches.png");
        // There are four distinct cuts at 0, 128, 256 and 384, each 128 high. They play in slot
        // order 384, 128, 256, 0, 256, 128, so the sequence comes back through the middle cuts.
        archesRegions[0] = new TextureRegion(archesTexture, 0, 384, 362, 128);
        archesRegions[1] = new TextureRegion(archesTexture, 0, 128, 362, 128);
        archesRegions[2] = new TextureRegion(archesTexture, 0, 256, 362, 128);
        archesRegions[3] = new TextureRegion(archesTexture, 0, 0, 362, 128);
        archesRegions[4] = new TextureRegion(archesTexture, 0, 256, 362, 128);
        archesRegions[5] = new TextureRegion(archesTexture, 0, 128, 362, 128);
        archesAnimation = new Animation(0.166f, archesRegions);

        shotsSpritesTexture = new Texture(glGame, "shotsSprites.png");
        // This texture holds the large shot, four two-frame shot animations, the small shot and
        // the five explosion frames. The shot animations are later republished as bubbleAnimation
        // and bodyAnimationA to C.
        shotLargeRegion = new TextureRegion(shotsSpritesTexture, 76, 348, 164, 164);

        shotRegions1[0] = new TextureRegion(shotsSpritesTexture, 0, 0, 104, 100);
        shotRegions1[1] = new TextureRegion(shotsSpritesTexture, 0, 100, 104, 100);
        shotAnimation1 = new Animation(0.2f, shotRegions1);
        // shotRegions2 and shotRegions3 are 30-wide strips side by side: 0 and 30 for the first
        // pair, 241 and 271 for the second.
        shotRegions2[0] = new TextureRegion(shotsSpritesTexture, 0, 352, 30, 160);
        shotRegions2[1] = new TextureRegion(shotsSpritesTexture, 30, 352, 30, 160);
        shotAnimation2 = new Animation(0.2f, shotRegions2);
        shotRegions3[0] = new TextureRegion(shotsSpritesTexture, 241, 352, 30, 160);
        shotRegions3[1] = new TextureRegion(shotsSpritesTexture, 271, 352, 30, 160);
        shotAnimation3 = new Animation(0.2f, shotRegions3);
        shotRegions4[0] = new TextureRegion(shotsSpritesTexture, 104, 0, 143, 135);
        shotRegions4[1] = new TextureRegion(shotsSpritesTexture, 250, 0, 144, 142);
        shotAnimation4 = new Animation(0.2f, shotRegions4);

        shotSmallRegion = new TextureRegion(shotsSpritesTexture, 334, 425, 64, 87);

        // The five explosion frames stack with the second number stepping by 76, the same as their
        // height value: 132, 208, 284, 360, 436. Since 436 + 76 = 512, the last frame ends at 512.
        shotExplosionRegions[0] = new TextureRegion(shotsSpritesTexture, 396, 132, 116, 76);
        shotExplosionRegions[1] = new TextureRegion(shotsSpritesTexture, 396, 208, 116, 76);
        shotExplosionRegions[2] = new TextureRegion(shotsSpritesTexture, 396, 284, 116, 76);
        shotExplosionRegions[3] = new TextureRegion(shotsSpritesTexture, 396, 360, 116, 76);
        shotExplosionRegions[4] = new TextureRegion(shotsSpritesTexture, 396, 436, 116, 76);
        shotExplosionAnimation = new Animation(0.3f, shotExplosionRegions);

        burningManTexture = new Texture(glGame, "burningMan.png");
        // burningManRegions and spaceManRegions use the same four cuts, 0, 128, 256, 384 across
        // with 128 by 208, on two different textures.
        burningManRegions[0] = new TextureRegion(burningManTexture, 0, 0, 128, 208);
        burningManRegions[1] = new TextureRegion(burningManTexture, 128, 0, 128, 208);
        burningManRegions[2] = new TextureRegion(burningManTexture, 256, 0, 128, 208);
        burningManRegions[3] = new TextureRegion(burningManTexture, 384, 0, 128, 208);
        burningManAnimation = new Animation(0.25f, burningManRegions);



        spaceManTexture = new Texture(glGame, "spaceManSprites.png");
        spaceManRegions[0] = new TextureRegion(spaceManTexture, 0, 0, 128, 208);
        spaceManRegions[1] = new TextureRegion(spaceManTexture, 128, 0, 128, 208);
        spaceManRegions[2] = new TextureRegion(spaceManTexture, 256, 0, 128, 208);
        spaceManRegions[3] = new TextureRegion(spaceManTexture, 384, 0, 128, 208);
        // The second space man pair sits at 272 with a taller height value of 225. Both space man
        // arrays get 0.2 in their Animation.
        spaceManRegions2[0] = new TextureRegion(spaceManTexture, 0, 272, 128, 225);
        spaceManRegions2[1] = new TextureRegion(spaceManTexture, 128, 272, 128, 225);
        spaceManAnimation = new Animation(0.2f, spaceManRegions);
        spaceManAnimation2 = new Animation(0.2f, spaceManRegions2);
        spaceManLargeRegion = new TextureRegion(spaceManTexture, 265, 326, 247, 186);

        spaceManDestroyTexture = new Texture(glGame, "spaceManDestroy.png");
        spaceManDestroyRegions[0] = new TextureRegion(spaceManDestroyTexture, 439, 0, 73, 62);
        spaceManDestroyRegions[1] = new TextureRegion(spaceManDestroyTexture, 388, 65, 124, 47);
        spaceManDestroyRegions[2] = new TextureRegion(spaceManDestroyTexture, 418, 110, 94, 82);
        spaceManDestroyRegions[3] = new TextureRegion(spaceManDestroyTexture, 448, 296, 64, 93);
        spaceManDestroyRegions[4] = new TextureRegion(spaceManDestroyTexture, 440, 392, 72, 102);
        spaceManDestroyRegions[5] = new TextureRegion(spaceManDestroyTexture, 436, 200, 76, 100);

        spaceManDestroyLargeRegion = new TextureRegion(spaceManDestroyTexture, 0, 288, 147, 224);

        // These two bar regions come from spaceManTexture. They are republished as bonusBarRegion
        // and bonusBarSmallRegion, so those names draw these same cuts.
        spaceManBarRegion = new TextureRegion(spaceManTexture, 351, 210, 161, 48);
        spaceManBarSmallRegion = new TextureRegion(spaceManTexture, 371, 258, 141, 25);


        flyingAlligatorTexture = new Texture(glGame, "flyingAlligator.png");
        // Four frames of differing sizes. flyingAlligatorAnimation and flyingAlligatorAnimation2
        // receive this same array with 0.2 and 0.1, so writing to a slot affects the array both
        // were given.
        flyingAlligatorRegions[0] = new TextureRegion(flyingAlligatorTexture, 0, 0, 189, 189);
        flyingAlligatorRegions[1] = new TextureRegion(flyingAlligatorTexture, 189, 0, 128, 184);
        flyingAlligatorRegions[2] = new TextureRegion(flyingAlligatorTexture, 317, 0, 103, 211);
        flyingAlligatorRegions[3] = new TextureRegion(flyingAlligatorTexture, 189, 212, 125, 177);
        flyingAlligatorLargeRegion = new TextureRegion(flyingAlligatorTexture, 0, 348, 164, 164);
        flyingAlligatorTallRegion = new TextureRegion(flyingAlligatorTexture, 442, 0, 70, 512);

        flyingAlligatorAnimation = new Animation(0.2F, flyingAlligatorRegions);
        flyingAlligatorAnimation2 = new Animation(0.1F, flyingAlligatorRegions);

        flyingAlligatorBarRegion = new TextureRegion(flyingAlligatorTexture, 190, 439, 161, 48);
        flyingAlligatorBarSmallRegion = new TextureRegion(flyingAlligatorTexture, 210, 487, 141, 25);

        flyingAlligatorDestroyTexture = new Texture(glGame, "flyingAlligatorDestroy.png");
        // The destroy texture also holds flyingAlligatorRegions2 for flyingAlligatorAnimation3:
        // two 145-high frames, then two 100-high frames at 412.
        flyingAlligatorDestroyRegions[0] = new TextureRegion(flyingAlligatorDestroyTexture, 0, 0, 214, 188);
        flyingAlligatorDestroyRegions[1] = new TextureRegion(flyingAlligatorDestroyTexture, 214, 0, 214, 188);
        flyingAlligatorDestroyAnimation = new Animation(0.2F, flyingAlligatorDestroyRegions);
        flyingAlligatorRegions2[0] = new TextureRegion(flyingAlligatorDestroyTexture, 0.0F, 229, 256, 145);
        flyingAlligatorRegions2[1] = new TextureRegion(flyingAlligatorDestroyTexture, 256.0F, 235, 256, 145);

        flyingAlligatorRegions2[2] = new TextureRegion(flyingAlligatorDestroyTexture, 0.0F, 412, 256, 100);
        flyingAlligatorRegions2[3] = new TextureRegion(flyingAlligatorDestroyTexture, 256.0F, 412, 256, 100);
        flyingAlligatorAnimation3 = new Animation(0.25F, flyingAlligatorRegions2);

        groundAlligatorTexture = new Texture(glGame, "groundAlligator.png");
        // Three frames stacked at 0, 170 and 340, each 170 high. groundAlligatorRegions2 repeats
        // the pattern at 296 and gets 0.35 instead of 0.2.
        groundAlligatorRegions[0] = new TextureRegion(groundAlligatorTexture, 0.0F, 0.0F, 216, 170);

        groundAlligatorRegions[1] = new TextureRegion(groundAlligatorTexture, 0, 170, 216, 170);
        groundAlligatorRegions[2] = new TextureRegion(groundAlligatorTexture, 0, 340, 216, 170);

        groundAlligatorRegions2[0] = new TextureRegion(groundAlligatorTexture, 296, 0, 216, 170);
        groundAlligatorRegions2[1] = new TextureRegion(groundAlligatorTexture, 296, 170.0F, 216, 170);
        groundAlligatorRegions2[2] = new TextureRegion(groundAlligatorTexture, 296, 340.0F, 216, 170);
        // groundAlligatorTallRegion is later republished as groundAlligatorBarSmallRegion, so both
        // names share this cut.
        groundAlligatorTallRegion = new TextureRegion(groundAlligatorTexture, 216, 20, 25, 141);
        groundAlligatorLargeRegion = new TextureRegion(groundAlligatorTexture, 241, 0, 48, 161);


        groundAlligatorAnimation = new Animation(0.2F, groundAlligatorRegions);
        groundAlligatorAnimation2 = new Animation(0.35F, groundAlligatorRegions2);


        scorpionTexture = new Texture(glGame, "scorpionSprites.png");
        // scorpionAnimation gets two frames and scorpionAnimation2 three. All are cut from the
        // same texture as the two scorpion bar regions.
        scorpionRegions[0] = new TextureRegion(scorpionTexture, 0, 0, 158, 212);
        scorpionRegions[1] = new TextureRegion(scorpionTexture, 159, 0, 186, 203);
        scorpionRegions2[0] = new TextureRegion(scorpionTexture, 160, 0, 152, 215);
        scorpionRegions2[1] = new TextureRegion(scorpionTexture, 0, 314, 189, 198);
        scorpionRegions2[2] = new TextureRegion(scorpionTexture, 190, 318, 223, 194);
        scorpionAnimation = new Animation(0.2F, scorpionRegions);
        scorpionAnimation2 = new Animation(0.2F, scorpionRegions2);
        scorpionBarRegion = new TextureRegion(scorpionTexture, 0, 225, 161, 48);
        scorpionBarSmallRegion = new TextureRegion(scorpionTexture, 20, 273, 141, 25);

        scorpionDestroyTexture = new Texture(glGame, "scorpionDestroy.png");
        // The scorpion and ground alligator destroy frames use identical offsets on their own
        // textures: 0 or 316 across and 0 or 300 in the second number. Both images are cut the
        // same way.
        scorpionDestroyRegions[0] = new TextureRegion(scorpionDestroyTexture, 0, 0, 196, 212);

        scorpionDestroyRegions[1] = new TextureRegion(scorpionDestroyTexture, 316, 0, 196, 212);
        scorpionDestroyRegions[2] = new TextureRegion(scorpionDestroyTexture, 0, 300, 196, 212);
        scorpionDestroyRegions[3] = new TextureRegion(scorpionDestroyTexture, 316, 300, 196, 212);
        scorpionDestroyAnimation = new Animation(0.2F, scorpionDestroyRegions);

        groundAlligatorDestroyTexture = new Texture(glGame, "groundAlligatorDestroy.png");
        groundAlligatorDestroyRegions[0] = new TextureRegion(groundAlligatorDestroyTexture, 0, 0, 196, 212);

        groundAlligatorDestroyRegions[1] = new TextureRegion(groundAlligatorDestroyTexture, 316, 0, 196, 212);
        groundAlligatorDestroyRegions[2] = new TextureRegion(groundAlligatorDestroyTexture, 0, 300, 196, 212);
        groundAlligatorDestroyRegions[3] = new TextureRegion(groundAlligatorDestroyTexture, 316, 300, 196, 212);
        groundAlligatorDestroyAnimation = new Animation(0.2F, groundAlligatorDestroyRegions);

        bonusDropTexture = new Texture(glGame, "bonusDropSprites.png");
        // bonusDropLargeRegion and bonusDropWideRegion are cut beside three 114 by 107 item cuts
        // at 0, 108 and 336.
        bonusDropLargeRegion = new TextureRegion(bonusDropTexture, 163, 0, 349, 266);

        bonusDropRegion1 = new TextureRegion(bonusDropTexture, 0, 0, 114, 107);
        bonusDropRegion2 = new TextureRegion(bonusDropTexture, 0, 108, 114, 107);
        bonusDropWideRegion = new TextureRegion(bonusDropTexture, 280, 305, 232, 207);
        bonusDropRegion3 = new TextureRegion(bonusDropTexture, 0, 336, 114, 107);


        bonusTexture = new Texture(glGame, "bonusSprites.png");

        // Slot 3 repeats slot 1's cut at 146, so the four frames of bonusAnimation run 12, 146,
        // 273, 146 across. This array is also published as capsuleFrames.
        bonusRegions[0] = new TextureRegion(bonusTexture, 12, 0, 112, 172);
        bonusRegions[1] = new TextureRegion(bonusTexture, 146, 0, 113, 185);
        bonusRegions[2] = new TextureRegion(bonusTexture, 273, 0, 113, 185);
        bonusRegions[3] = new TextureRegion(bonusTexture, 146, 0, 113, 185);

        // The four item cuts share 398 and differ in the second number: 0, 107, 405, 298. At the
        // end of loadAssets they become ammoItemRegion, shieldItemRegion, gunUpgradeItemRegion and
        // speedBoostItemRegion in that order, so the third and fourth names map to 405 and 298.
        bonusRegion1 = new TextureRegion(bonusTexture, 398, 0, 114, 107);
        bonusRegion2 = new TextureRegion(bonusTexture, 398, 107, 114, 107);
        bonusRegion3 = new TextureRegion(bonusTexture, 398, 405, 114, 107);
        bonusRegion4 = new TextureRegion(bonusTexture, 398, 298, 114, 107);

        // Slots are written 0, 1, 3, 2, but bonusBannerAnimation receives them by index. Its
        // frames therefore run 187, 224, 255, 224 in the second number. Slots 1 and 3 differ only
        // in the height value, 74 versus 77.
        bonusBannerRegions[0] = new TextureRegion(bonusTexture, 0, 187, 237, 66);
        bonusBannerRegions[1] = new TextureRegion(bonusTexture, 260, 224, 252, 74);
        bonusBannerRegions[3] = new TextureRegion(bonusTexture, 260, 224, 252, 77);
        bonusBannerRegions[2] = new TextureRegion(bonusTexture, 0, 255, 237, 66);

        // Uses the same across pattern as bonusRegions, moved to 324, again with slot 3 repeating
        // slot 1, for bonusAnimation2.
        bonusRegions2[0] = new TextureRegion(bonusTexture, 12, 324, 112, 172);
        bonusRegions2[1] = new TextureRegion(bonusTexture, 146, 324, 113, 185);
        bonusRegions2[2] = new TextureRegion(bonusTexture, 273, 324, 113, 185);
        bonusRegions2[3] = new TextureRegion(bonusTexture, 146, 324, 113, 185);


        bonusAnimation = new Animation(0.25F, bonusRegions);
        bonusBannerAnimation = new Animation(0.2F, bonusBannerRegions);
        bonusAnimation2 = new Animation(0.25F, bonusRegions2);

        transportShipTexture = new Texture(glGame, "transportShipSprites.png");
        // Slot 3 repeats slot 1 at 158, so the four frames read 0, 158, 316, 158 in the second
        // number.
        transportShipRegions[0] = new TextureRegion(transportShipTexture, 0, 0, 268, 158);
        transportShipRegions[1] = new TextureRegion(transportShipTexture, 0, 158, 268, 158);
        transportShipRegions[2] = new TextureRegion(transportShipTexture, 0, 316, 268, 158);
        transportShipRegions[3] = new TextureRegion(transportShipTexture, 0, 158, 268, 158);
        transportShipAnimation = new Animation(0.35F, transportShipRegions);
        // Four 86 by 61 frames stacked at 426, with the second number stepping by 61: 0, 61, 122,
        // 183. This Animation gets 1.0, while the mirrored set below gets 0.35.
        transportShipSmallRegions[0] = new TextureRegion(transportShipTexture, 426, 0, 86, 61);
        transportShipSmallRegions[1] = new TextureRegion(transportShipTexture, 426, 61, 86, 61);
        transportShipSmallRegions[2] = new TextureRegion(transportShipTexture, 426, 122, 86, 61);
        transportShipSmallRegions[3] = new TextureRegion(transportShipTexture, 426, 183, 86, 61);
        transportShipSmallAnimation = new Animation(1.0F, transportShipSmallRegions);
        // Filled from slot 3 down to 0, so slot 0 holds the 183 cut and slot 3 the 0 cut.
        // transportShipSmallAnimation2 therefore walks its column at 288 in the opposite direction
        // to the set at 426.
        transportShipSmallRegions2[3] = new TextureRegion(transportShipTexture, 288, 0, 86, 61);
        transportShipSmallRegions2[2] = new TextureRegion(transportShipTexture, 288, 61, 86, 61);
        transportShipSmallRegions2[1] = new TextureRegion(transportShipTexture, 288, 122, 86, 61);
        transportShipSmallRegions2[0] = new TextureRegion(transportShipTexture, 288, 183, 86, 61);
        transportShipSmallAnimation2 = new Animation(0.35F, transportShipSmallRegions2);
        transportShipTallRegion = new TextureRegion(transportShipTexture, 304, 0, 40, 512);

        hoverCraftTexture = new Texture(glGame, "hoverCraftSprites.png");
        // Three frames at 256 across, with second numbers 132, 260 and 386. hoverCraftAnimation
        // and hoverCraftLargeRegion are republished as hoverCraftHatchAnimation and
        // hoverCraftExhaustRegion.
        hoverCraftRegions[0] = new TextureRegion(hoverCraftTexture, 256, 132, 256, 126);

        hoverCraftRegions[1] = new TextureRegion(hoverCraftTexture, 256, 260, 256, 126);
        hoverCraftRegions[2] = new TextureRegion(hoverCraftTexture, 256, 386, 256, 126);
        hoverCraftLargeRegion = new TextureRegion(hoverCraftTexture, 0, 357, 256, 153);
        hoverCraftAnimation = new Animation(0.4F, hoverCraftRegions);
        // Nine slots over five distinct 32-wide strips: 0, 32, 64, 96, 128, then back through 96,
        // 64, 32 to 0. The sequence starts and ends on the same strip and gets 0.06.
        hoverCraftTallRegions[0] = new TextureRegion(hoverCraftTexture, 0, 0, 32, 328);
        hoverCraftTallRegions[1] = new TextureRegion(hoverCraftTexture, 32, 0, 32, 328);
        hoverCraftTallRegions[2] = new TextureRegion(hoverCraftTexture, 64, 0, 32, 328);
        hoverCraftTallRegions[3] = new TextureRegion(hoverCraftTexture, 96, 0, 32, 328);
        hoverCraftTallRegions[4] = new TextureRegion(hoverCraftTexture, 128, 0, 32, 328);
        hoverCraftTallRegions[5] = new TextureRegion(hoverCraftTexture, 96, 0, 32, 328);
        hoverCraftTallRegions[6] = new TextureRegion(hoverCraftTexture, 64, 0, 32, 328);
        hoverCraftTallRegions[7] = new TextureRegion(hoverCraftTexture, 32, 0, 32, 328);
        hoverCraftTallRegions[8] = new TextureRegion(hoverCraftTexture, 0, 0, 32, 328);
        hoverCraftTallAnimation = new Animation(0.06F, hoverCraftTallRegions);

        hoverCraftExplosionTexture = new Texture(glGame, "hoverCraftExplosionSprites.png");
        // Four explosion frames of different sizes, at 250, 0, 179 and 0 across. The texture is
        // also republished as bubbleTexture.
        hoverCraftExplosionRegions[0] = new TextureRegion(hoverCraftExplosionTexture, 250, 0, 262, 160);
        hoverCraftExplosionRegions[1] = new TextureRegion(hoverCraftExplosionTexture, 0, 149, 264, 169);
        hoverCraftExplosionRegions[2] = new TextureRegion(hoverCraftExplosionTexture, 179, 326, 333, 186);
        hoverCraftExplosionRegions[3] = new TextureRegion(hoverCraftExplosionTexture, 0, 0, 217, 150);
        hoverCraftExplosionAnimation = new Animation(0.25F, hoverCraftExplosionRegions);
        hoverCraftEndTexture = new Texture(glGame, "hoverCraftEnd.png");
        // Seven end frames: four in the 0 column with second numbers 407, 288, 151, 0, then three
        // at 256 with 0, 171, 341.
        hoverCraftEndRegions[0] = new TextureRegion(hoverCraftEndTexture, 0, 407, 256, 105);
        hoverCraftEndRegions[1] = new TextureRegion(hoverCraftEndTexture, 0, 288, 256, 105);
        hoverCraftEndRegions[2] = new TextureRegion(hoverCraftEndTexture, 0, 151, 256, 122);
        hoverCraftEndRegions[3] = new TextureRegion(hoverCraftEndTexture, 0, 0, 256, 142);
        hoverCraftEndRegions[4] = new TextureRegion(hoverCraftEndTexture, 256, 0, 256, 171);
        hoverCraftEndRegions[5] = new TextureRegion(hoverCraftEndTexture, 256, 171, 256, 171);
        hoverCraftEndRegions[6] = new TextureRegion(hoverCraftEndTexture, 256, 341, 256, 171);
        hoverCraftEndAnimation = new Animation(0.2857F, hoverCraftEndRegions);

        // Besides glyphs, this texture supplies the meter frame, its flash variant, the meter fill
        // and two icons, and it is published as meterTexture.
        upperCaseFontTexture = new Texture(glGame, "UpperCaseFont.png");
        meterFrameRegion = new TextureRegion(upperCaseFontTexture, 352, 439, 160, 48);
        meterFrameFlashRegion = new TextureRegion(upperCaseFontTexture, 190, 439, 161, 48);
        meterFillRegion = new TextureRegion(upperCaseFontTexture, 232, 487, 280, 25);
        evacuationIconRegion = new TextureRegion(upperCaseFontTexture, 3, 361, 151, 151);
        empIconRegion = new TextureRegion(upperCaseFontTexture, 361, 288, 151, 151);

        // Glyph slots 0 to 9 hold the digits '0' to '9', matching the digit offset 48 in drawText.
        // Each put stores the width factor that drawText multiplies by fontSize.
        upperCaseGlyphs[0] = new TextureRegion(upperCaseFontTexture, 0, 216, 55, 72);
        upperCaseGlyphWidths.put('0', 0.7638F);
        upperCaseGlyphs[1] = new TextureRegion(upperCaseFontTexture, 53, 216, 47, 72);
        upperCaseGlyphWidths.put('1', 0.6527F);
        upperCaseGlyphs[2] = new TextureRegion(upperCaseFontTexture, 98, 216, 48, 72);
        upperCaseGlyphWidths.put('2', 0.667F);
        upperCaseGlyphs[3] = new TextureRegion(upperCaseFontTexture, 144, 216, 48, 72);
        upperCaseGlyphWidths.put('3', 0.667F);
        upperCaseGlyphs[4] = new TextureRegion(upperCaseFontTexture, 191, 216, 48, 72);
        upperCaseGlyphWidths.put('4', 0.667F);
        upperCaseGlyphs[5] = new TextureRegion(upperCaseFontTexture, 241, 216, 48, 72);
        upperCaseGlyphWidths.put('5', 0.722F);
        upperCaseGlyphs[6] = new TextureRegion(upperCaseFontTexture, 288, 216, 51, 72);
        upperCaseGlyphWidths.put('6', 0.708F);
        upperCaseGlyphs[7] = new TextureRegion(upperCaseFontTexture, 337, 216, 48, 72);
        upperCaseGlyphWidths.put('7', 0.667F);
        upperCaseGlyphs[8] = new TextureRegion(upperCaseFontTexture, 383, 216, 50, 72);
        upperCaseGlyphWidths.put('8', 0.6944F);
        upperCaseGlyphs[9] = new TextureRegion(upperCaseFontTexture, 432, 216, 53, 72);
        upperCaseGlyphWidths.put('9', 0.7361F);
        // Letter slots 10 to 35 hold 'A' to 'Z'. Each width value gets upperGlyphExtra added, so
        // 'A' takes 54 + 8 = 62 and 'I' takes 15 + 8 = 23.
        upperCaseGlyphs[10] = new TextureRegion(upperCaseFontTexture, 2, 0, 54 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('A', 0.77F);
        upperCaseGlyphs[11] = new TextureRegion(upperCaseFontTexture, 59, 0, 45 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('B', 0.625F);
        upperCaseGlyphs[12] = new TextureRegion(upperCaseFontTexture, 111, 0, 49 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('C', 0.6527F);
        upperCaseGlyphs[13] = new TextureRegion(upperCaseFontTexture, 165, 0, 51 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('D', 0.7083F);
        upperCaseGlyphs[14] = new TextureRegion(upperCaseFontTexture, 220, 0, 39 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('E', 0.541F);
        upperCaseGlyphs[15] = new TextureRegion(upperCaseFontTexture, 264, 0, 36 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('F', 0.527F);
        upperCaseGlyphs[16] = new TextureRegion(upperCaseFontTexture, 312, 0, 50 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('G', 0.722F);
        upperCaseGlyphs[17] = new TextureRegion(upperCaseFontTexture, 364, 0, 48 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('H', 0.667F);
        upperCaseGlyphs[18] = new TextureRegion(upperCaseFontTexture, 419, 0, 15 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('I', 0.2361F);
        upperCaseGlyphs[19] = new TextureRegion(upperCaseFontTexture, 440, 0, 30 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('J', 0.4166F);
        upperCaseGlyphs[20] = new TextureRegion(upperCaseFontTexture, 0, 72, 52 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('K', 0.722F);
        upperCaseGlyphs[21] = new TextureRegion(upperCaseFontTexture, 56, 72, 39 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('L', 0.5416F);
        upperCaseGlyphs[22] = new TextureRegion(upperCaseFontTexture, 101, 72, 60 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('M', 0.833F);
        upperCaseGlyphs[23] = new TextureRegion(upperCaseFontTexture, 167, 72, 50 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('N', 0.6944F);
        upperCaseGlyphs[24] = new TextureRegion(upperCaseFontTexture, 222, 72, 56 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('O', 0.777F);
        upperCaseGlyphs[25] = new TextureRegion(upperCaseFontTexture, 284, 72, 47 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('P', 0.6527F);
        upperCaseGlyphs[26] = new TextureRegion(upperCaseFontTexture, 335, 72, 56 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('Q', 0.777F);
        upperCaseGlyphs[27] = new TextureRegion(upperCaseFontTexture, 396, 72, 46 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('R', 0.68F);
        upperCaseGlyphs[28] = new TextureRegion(upperCaseFontTexture, 450, 72, 44 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('S', 0.61F);
        upperCaseGlyphs[29] = new TextureRegion(upperCaseFontTexture, 0, 144, 49 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('T', 0.68F);
        upperCaseGlyphs[30] = new TextureRegion(upperCaseFontTexture, 54, 144, 47 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('U', 0.6527F);
        upperCaseGlyphs[31] = new TextureRegion(upperCaseFontTexture, 106, 144, 56 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('V', 0.77F);
        upperCaseGlyphs[32] = new TextureRegion(upperCaseFontTexture, 166, 144, 77 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('W', 1.0694F);
        upperCaseGlyphs[33] = new TextureRegion(upperCaseFontTexture, 248, 144, 53 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('X', 0.7361F);
        upperCaseGlyphs[34] = new TextureRegion(upperCaseFontTexture, 306, 144, 55 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('Y', 0.7638F);
        upperCaseGlyphs[35] = new TextureRegion(upperCaseFontTexture, 365, 144, 50 + upperGlyphExtra, 72);
        upperCaseGlyphWidths.put('Z', 0.6944F);
        // Slots 36 to 38 hold ':', '.' and '!', matching drawText's offsets 22, 9 and -5. Their
        // width values lose glyphInset, so ':' takes 25 - 4 = 21.
        upperCaseGlyphs[36] = new TextureRegion(upperCaseFontTexture, 0, 288, 25 - glyphInset, 72);
        upperCaseGlyphWidths.put(':', 0.2916F);
        upperCaseGlyphs[37] = new TextureRegion(upperCaseFontTexture, 21, 288, 22 - glyphInset, 72);
        upperCaseGlyphWidths.put('.', 0.25F);
        upperCaseGlyphs[38] = new TextureRegion(upperCaseFontTexture, 51, 288, 25 - glyphInset, 72);
        upperCaseGlyphWidths.put('!', 0.2916F);


        // This texture also supplies the ammo, shield and speed boost icons and the two 286-wide
        // bar strips, and it is published as hudTexture.
        lowerCaseFontTexture = new Texture(glGame, "lowerCaseFont.png");
        ammoIconRegion = new TextureRegion(lowerCaseFontTexture, 2, 295, 166, 166);
        shieldIconRegion = new TextureRegion(lowerCaseFontTexture, 173, 295, 166, 166);
        speedBoostIconRegion = new TextureRegion(lowerCaseFontTexture, 361, 287, 151, 151);
        barOverlayRegion = new TextureRegion(lowerCaseFontTexture, 0, 487, 286, 25);
        barRegion = new TextureRegion(lowerCaseFontTexture, 0, 462, 286, 25);

        // The ten digit cuts repeat the offsets used on the upper-case texture exactly. drawText
        // draws digits from this texture, because Character.isUpperCase is false for them.
        lowerCaseGlyphs[0] = new TextureRegion(lowerCaseFontTexture, 0, 216, 55, 72);
        lowerCaseGlyphWidths.put('0', 0.7638F);
        lowerCaseGlyphs[1] = new TextureRegion(lowerCaseFontTexture, 53, 216, 47, 72);
        lowerCaseGlyphWidths.put('1', 0.6527F);
        lowerCaseGlyphs[2] = new TextureRegion(lowerCaseFontTexture, 98, 216, 48, 72);
        lowerCaseGlyphWidths.put('2', 0.667F);
        lowerCaseGlyphs[3] = new TextureRegion(lowerCaseFontTexture, 144, 216, 48, 72);
        lowerCaseGlyphWidths.put('3', 0.667F);
        lowerCaseGlyphs[4] = new TextureRegion(lowerCaseFontTexture, 191, 216, 48, 72);
        lowerCaseGlyphWidths.put('4', 0.667F);
        lowerCaseGlyphs[5] = new TextureRegion(lowerCaseFontTexture, 241, 216, 48, 72);
        lowerCaseGlyphWidths.put('5', 0.722F);
        lowerCaseGlyphs[6] = new TextureRegion(lowerCaseFontTexture, 288, 216, 51, 72);
        lowerCaseGlyphWidths.put('6', 0.708F);
        lowerCaseGlyphs[7] = new TextureRegion(lowerCaseFontTexture, 337, 216, 48, 72);
        lowerCaseGlyphWidths.put('7', 0.667F);
        lowerCaseGlyphs[8] = new TextureRegion(lowerCaseFontTexture, 383, 216, 50, 72);
        lowerCaseGlyphWidths.put('8', 0.6944F);
        lowerCaseGlyphs[9] = new TextureRegion(lowerCaseFontTexture, 432, 216, 53, 72);
        lowerCaseGlyphWidths.put('9', 0.7361F);
        // Lower-case cuts move right by glyphInset and shrink by the same amount. 'a' starts at 4
        // with width value 46, and 'b' starts at 46 + 4 = 50 with 54 - 4 = 50. Slots 10 to 35 hold
        // 'a' to 'z', matching drawText's lower-case offset 87.
        lowerCaseGlyphs[10] = new TextureRegion(lowerCaseFontTexture, glyphInset, 0, 50 - glyphInset, 72);
        lowerCaseGlyphWidths.put('a', 0.6388F);
        lowerCaseGlyphs[11] = new TextureRegion(lowerCaseFontTexture, 46 + glyphInset, 0, 54 - glyphInset, 72);
        lowerCaseGlyphWidths.put('b', 0.6944F);
        lowerCaseGlyphs[12] = new TextureRegion(lowerCaseFontTexture, 95 + glyphInset, 0, 47 - glyphInset, 72);
        lowerCaseGlyphWidths.put('c', 0.5972F);
        lowerCaseGlyphs[13] = new TextureRegion(lowerCaseFontTexture, 137 + glyphInset, 0, 54 - glyphInset, 72);
        lowerCaseGlyphWidths.put('d', 0.6944F);
        lowerCaseGlyphs[14] = new TextureRegion(lowerCaseFontTexture, 186 + glyphInset, 0, 54 - glyphInset, 72);
        lowerCaseGlyphWidths.put('e', 0.6944F);
        lowerCaseGlyphs[15] = new TextureRegion(lowerCaseFontTexture, 236 + glyphInset, 0, 42 - glyphInset, 72);
        lowerCaseGlyphWidths.put('f', 0.5277F);
        lowerCaseGlyphs[16] = new TextureRegion(lowerCaseFontTexture, 273 + glyphInset, 0, 52 - glyphInset, 72);
        lowerCaseGlyphWidths.put('g', 0.667F);
        lowerCaseGlyphs[17] = new TextureRegion(lowerCaseFontTexture, 323 + glyphInset, 0, 49 - glyphInset, 72);
        lowerCaseGlyphWidths.put('h', 0.6388F);
        lowerCaseGlyphs[18] = new TextureRegion(lowerCaseFontTexture, 368 + glyphInset, 0, 23 - glyphInset, 72);
        lowerCaseGlyphWidths.put('i', 0.2638F);
        lowerCaseGlyphs[19] = new TextureRegion(lowerCaseFontTexture, 388 + glyphInset, 0, 31 - glyphInset, 72);
        lowerCaseGlyphWidths.put('j', 0.375F);
        lowerCaseGlyphs[20] = new TextureRegion(lowerCaseFontTexture, 416 + glyphInset, 0, 54 - glyphInset, 72);
        lowerCaseGlyphWidths.put('k', 0.6944F);
        lowerCaseGlyphs[21] = new TextureRegion(lowerCaseFontTexture, 465 + glyphInset, 0, 25 - glyphInset, 72);
        lowerCaseGlyphWidths.put('l', 0.2916F);
        lowerCaseGlyphs[22] = new TextureRegion(lowerCaseFontTexture, glyphInset, 72, 74 - glyphInset, 72);
        lowerCaseGlyphWidths.put('m', 0.972F);
        lowerCaseGlyphs[23] = new TextureRegion(lowerCaseFontTexture, 71 + glyphInset, 72, 50 - glyphInset, 72);
        lowerCaseGlyphWidths.put('n', 0.6388F);
        lowerCaseGlyphs[24] = new TextureRegion(lowerCaseFontTexture, 117 + glyphInset, 72, 52 - glyphInset, 72);
        lowerCaseGlyphWidths.put('o', 0.667F);
        lowerCaseGlyphs[25] = new TextureRegion(lowerCaseFontTexture, 167 + glyphInset, 72, 52 - glyphInset, 72);
        lowerCaseGlyphWidths.put('p', 0.667F);
        lowerCaseGlyphs[26] = new TextureRegion(lowerCaseFontTexture, 216 + glyphInset, 72, 51 - glyphInset, 72);
        lowerCaseGlyphWidths.put('q', 0.6527F);
        lowerCaseGlyphs[27] = new TextureRegion(lowerCaseFontTexture, 265 + glyphInset, 72, 38 - glyphInset, 72);
        lowerCaseGlyphWidths.put('r', 0.472F);
        lowerCaseGlyphs[28] = new TextureRegion(lowerCaseFontTexture, 300 + glyphInset, 72, 46 - glyphInset, 72);
        lowerCaseGlyphWidths.put('s', 0.583F);
        lowerCaseGlyphs[29] = new TextureRegion(lowerCaseFontTexture, 341 + glyphInset, 72, 42 - glyphInset, 72);
        lowerCaseGlyphWidths.put('t', 0.527F);
        lowerCaseGlyphs[30] = new TextureRegion(lowerCaseFontTexture, 379 + glyphInset, 72, 53 - glyphInset, 72);
        lowerCaseGlyphWidths.put('u', 0.68F);
        lowerCaseGlyphs[31] = new TextureRegion(lowerCaseFontTexture, 427 + glyphInset, 72, 57 - glyphInset, 72);
        lowerCaseGlyphWidths.put('v', 0.7361F);
        lowerCaseGlyphs[32] = new TextureRegion(lowerCaseFontTexture, glyphInset, 144, 72 - glyphInset, 72);
        lowerCaseGlyphWidths.put('w', 0.944F);
        lowerCaseGlyphs[33] = new TextureRegion(lowerCaseFontTexture, 67 + glyphInset, 144, 54 - glyphInset, 72);
        lowerCaseGlyphWidths.put('x', 0.6944F);
        lowerCaseGlyphs[34] = new TextureRegion(lowerCaseFontTexture, 118 + glyphInset, 144, 52 - glyphInset, 72);
        lowerCaseGlyphWidths.put('y', 0.667F);
        lowerCaseGlyphs[35] = new TextureRegion(lowerCaseFontTexture, 168 + glyphInset, 144, 45 - glyphInset, 72);
        lowerCaseGlyphWidths.put('z', 0.5694F);
        // drawText uses these punctuation slots, 36 to 38, because ':', '.' and '!' are not upper
        // case and so select this texture.
        lowerCaseGlyphs[36] = new TextureRegion(lowerCaseFontTexture, 210 + glyphInset, 144, 25 - glyphInset, 72);
        lowerCaseGlyphWidths.put(':', 0.2916F);
        lowerCaseGlyphs[37] = new TextureRegion(lowerCaseFontTexture, 231 + glyphInset, 144, 22 - glyphInset, 72);
        lowerCaseGlyphWidths.put('.', 0.25F);
        lowerCaseGlyphs[38] = new TextureRegion(lowerCaseFontTexture, 251 + glyphInset, 144, 25 - glyphInset, 72);
        lowerCaseGlyphWidths.put('!', 0.2916F);





        masterMotherShipTexture = new Texture(glGame, "masterMotherShipSprite.png");
        // Three frames in the 0 column at 0, 140 and 284. The bar and small bar regions sit at 351
        // and 371 across.
        masterMotherShipRegions[0] = new TextureRegion(masterMotherShipTexture, 0.0F, 0.0F, 340, 138);
        masterMotherShipRegions[1] = new TextureRegion(masterMotherShipTexture, 0.0F, 140, 340, 138);
        masterMotherShipRegions[2] = new TextureRegion(masterMotherShipTexture, 0.0F, 284, 340, 138);
        masterMotherShipAnimation = new Animation(0.2F, masterMotherShipRegions);
        masterMotherShipBarRegion = new TextureRegion(masterMotherShipTexture, 351, 0, 161, 48);

        masterMotherShipBarSmallRegion = new TextureRegion(masterMotherShipTexture, 371, 48, 141, 25);

        motherShipTexture = new Texture(glGame, "motherShipSprites.png");
        // Slots 0 and 1, at 0 and 113, feed motherShipAnimation. The next two 113 steps, 226 and
        // 339, are kept as motherShipRegion4 and motherShipRegion3 in that order. The texture is
        // also published as alienTexture.
        motherShipRegions[0] = new TextureRegion(motherShipTexture, 0.0F, 0.0F, 285, 113);
        motherShipRegions[1] = new TextureRegion(motherShipTexture, 0.0F, 113, 285, 113);
        motherShipRegion4 = new TextureRegion(motherShipTexture, 0.0F, 226, 285, 113);
        motherShipRegion3 = new TextureRegion(motherShipTexture, 0.0F, 339, 285, 113);
        motherShipAnimation = new Animation(0.2F, motherShipRegions);
        motherShipRegions2[0] = new TextureRegion(motherShipTexture, 384, 0, 128, 76);
        motherShipRegions2[1] = new TextureRegion(motherShipTexture, 384, 74.0F, 128, 76);
        motherShipRegions2[2] = new TextureRegion(motherShipTexture, 384, 148.0F, 128, 76);
        motherShipAnimation2 = new Animation(0.2F, motherShipRegions2);
        motherShipBarRegion = new TextureRegion(motherShipTexture, 373, 226, 174, 68);
        motherShipSmallRegion = new TextureRegion(motherShipTexture, 382, 295, 130, 73);
        motherShipLargeRegion = new TextureRegion(motherShipTexture, 354, 374, 161, 97);

        masterMotherShipExplosionTexture = new Texture(glGame, "masterMotherShipExplosion.png");
        // masterMotherShipExplosionLargeRegion uses 281, 303, 231, 209, the same numbers as
        // motherShipExplosionLargeRegion below, which is on a different texture.
        masterMotherShipExplosionLargeRegion = new TextureRegion(masterMotherShipExplosionTexture, 281.0F, 303.0F, 231, 209);
        masterMotherShipExplosionWideRegion = new TextureRegion(masterMotherShipExplosionTexture, 0.0F, 0.0F, 357, 154);
        // Eight debris cuts. Five share 154 as their second number, and three sit at 0 across at
        // 230, 334 and 408.
        masterMotherShipExplosionRegions[0] = new TextureRegion(masterMotherShipExplosionTexture, 0.0F, 154, 105, 76);
        masterMotherShipExplosionRegions[1] = new TextureRegion(masterMotherShipExplosionTexture, 106.0F, 154, 127, 67);
        masterMotherShipExplosionRegions[2] = new TextureRegion(masterMotherShipExplosionTexture, 233.0F, 154, 88, 101);
        masterMotherShipExplosionRegions[3] = new TextureRegion(masterMotherShipExplosionTexture, 321.0F, 154, 88, 88);
        masterMotherShipExplosionRegions[4] = new TextureRegion(masterMotherShipExplosionTexture, 409.0F, 154, 77, 107);
        masterMotherShipExplosionRegions[5] = new TextureRegion(masterMotherShipExplosionTexture, 0.0F, 230, 122, 104);
        masterMotherShipExplosionRegions[6] = new TextureRegion(masterMotherShipExplosionTexture, 0.0F, 334, 133, 74);
        masterMotherShipExplosionRegions[7] = new TextureRegion(masterMotherShipExplosionTexture, 0.0F, 408, 90, 41);

        motherShipExplosionTexture = new Texture(glGame, "motherShipExplosionSprites.png");
        motherShipExplosionLargeRegion = new TextureRegion(motherShipExplosionTexture, 281.0F, 303.0F, 231, 209);
        motherShipExplosionWideRegion = new TextureRegion(motherShipExplosionTexture, 0.0F, 142.0F, 288, 114);
        // Ten debris cuts of differing sizes, with no fixed step between them.
        motherShipExplosionRegions[0] = new TextureRegion(motherShipExplosionTexture, 70, 0, 36, 36);
        motherShipExplosionRegions[1] = new TextureRegion(motherShipExplosionTexture, 106, 0, 78, 46);
        motherShipExplosionRegions[2] = new TextureRegion(motherShipExplosionTexture, 184, 0, 84, 50);
        motherShipExplosionRegions[3] = new TextureRegion(motherShipExplosionTexture, 268, 0, 64, 50);
        motherShipExplosionRegions[4] = new TextureRegion(motherShipExplosionTexture, 0, 41, 91, 68);
        motherShipExplosionRegions[5] = new TextureRegion(motherShipExplosionTexture, 91, 48, 97, 93);
        motherShipExplosionRegions[6] = new TextureRegion(motherShipExplosionTexture, 190, 51, 63, 64);
        motherShipExplosionRegions[7] = new TextureRegion(motherShipExplosionTexture, 254, 51, 107, 56);
        motherShipExplosionRegions[8] = new TextureRegion(motherShipExplosionTexture, 332, 0, 98, 52);
        motherShipExplosionRegions[9] = new TextureRegion(motherShipExplosionTexture, 361.0F, 51.0F, 86, 68);
        stealthTexture = new Texture(glGame, "stealthSprite.png");
        // The three 178-wide cuts feed stealthAnimation. Four more, from 263 and 367 on, feed
        // stealthAnimation2, and stealthRegion is a single 164 by 164 cut.
        stealthRegions[0] = new TextureRegion(stealthTexture, 0.0F, 0.0F, 178, 118);
        stealthRegions[1] = new TextureRegion(stealthTexture, 179.0F, 0.0F, 178, 118);
        stealthRegions[2] = new TextureRegion(stealthTexture, 0.0F, 120, 178, 122);
        stealthRegion = new TextureRegion(stealthTexture, 187.0F, 125.0F, 164, 164);
        stealthAnimation = new Animation(0.2F, stealthRegions);

        stealthRegions2[0] = new TextureRegion(stealthTexture, 0.0F, 367, 170, 145);
        stealthRegions2[1] = new TextureRegion(stealthTexture, 170.0F, 367, 170, 145);
        stealthRegions2[2] = new TextureRegion(stealthTexture, 375.0F, 394, 137, 118);
        stealthRegions2[3] = new TextureRegion(stealthTexture, 375.0F, 263.0F, 137, 118);
        stealthAnimation2 = new Animation(0.2F, stealthRegions2);
        shieldShipTexture = new Texture(glGame, "shieldShipSprites.png");
        // Three frames at 344 feed shieldShipAnimation. shieldShipRegions2 takes six 168 by 108
        // cuts, column 0 then column 168, each at 124, 232 and 340, for shieldShipAnimation2 with
        // 0.166.
        shieldShipRegions[0] = new TextureRegion(shieldShipTexture, 344.0F, 124, 168, 109);
        shieldShipRegions[1] = new TextureRegion(shieldShipTexture, 344.0F, 233, 168, 109);
        shieldShipRegions[2] = new TextureRegion(shieldShipTexture, 344.0F, 342, 168, 109);
        shieldShipAnimation = new Animation(0.2F, shieldShipRegions);
        shieldShipRegions2[0] = new TextureRegion(shieldShipTexture, 0.0F, 124, 168, 108);
        shieldShipRegions2[1] = new TextureRegion(shieldShipTexture, 0.0F, 232, 168, 108);
        shieldShipRegions2[2] = new TextureRegion(shieldShipTexture, 0.0F, 340, 168, 108);
        shieldShipRegions2[3] = new TextureRegion(shieldShipTexture, 168.0F, 124, 168, 108);
        shieldShipRegions2[4] = new TextureRegion(shieldShipTexture, 168.0F, 232, 168, 108);
        shieldShipRegions2[5] = new TextureRegion(shieldShipTexture, 168.0F, 340, 168, 108);
        shieldShipAnimation2 = new Animation(0.166F, shieldShipRegions2);
        shieldShipLargeRegion = new TextureRegion(shieldShipTexture, 48.0F, 0.0F, 464, 116);

        spikedInvaderTexture = new Texture(glGame, "spikedInvader.png");
        // Four 215 by 152 frames: 0 and 226 across, at 0 and 152. The second set of four is 137
        // wide, at 235 and 375.
        spikedInvaderRegions[0] = new TextureRegion(spikedInvaderTexture, 0.0F, 0.0F, 215, 152);
        spikedInvaderRegions[1] = new TextureRegion(spikedInvaderTexture, 226.0F, 0.0F, 215, 152);
        spikedInvaderRegions[2] = new TextureRegion(spikedInvaderTexture, 0.0F, 152, 215, 152);
        spikedInvaderRegions[3] = new TextureRegion(spikedInvaderTexture, 226.0F, 152, 215, 152);
        spikedInvaderLargeRegion = new TextureRegion(spikedInvaderTexture, 0.0F, 305, 128, 128);
        spikedInvaderAnimation = new Animation(0.2F, spikedInvaderRegions);
        spikedInvaderRegions2[0] = new TextureRegion(spikedInvaderTexture, 235, 333, 137, 85);
        spikedInvaderRegions2[1] = new TextureRegion(spikedInvaderTexture, 375, 333, 137, 85);
        spikedInvaderRegions2[2] = new TextureRegion(spikedInvaderTexture, 235, 418, 137, 94);
        spikedInvaderRegions2[3] = new TextureRegion(spikedInvaderTexture, 375, 418, 137, 94);
        spikedInvaderAnimation2 = new Animation(0.2F, spikedInvaderRegions2);
        spikedInvaderBarRegion = new TextureRegion(spikedInvaderTexture, 0, 439, 161, 48);
        spikedInvaderBarSmallRegion = new TextureRegion(spikedInvaderTexture, 20, 487, 141, 25);

        laserShipTexture = new Texture(glGame, "laserShipSprites.png");
        // Four 224 by 85 frames stacked by 85. laserShipLargeRegion and laserShipTallRegion use
        // the same numbers as flyingAlligatorLargeRegion and flyingAlligatorTallRegion on another
        // texture.
        laserShipRegions[0] = new TextureRegion(laserShipTexture, 0.0F, 0.0F, 224, 85);
        laserShipRegions[1] = new TextureRegion(laserShipTexture, 0.0F, 85, 224, 85);
        laserShipRegions[2] = new TextureRegion(laserShipTexture, 0.0F, 170, 224, 85);
        laserShipRegions[3] = new TextureRegion(laserShipTexture, 0.0F, 255, 224, 85);
        laserShipLargeRegion = new TextureRegion(laserShipTexture, 0.0F, 348, 164, 164);
        laserShipTallRegion = new TextureRegion(laserShipTexture, 442, 0, 70, 512);
        laserShipAnimation = new Animation(0.2F, laserShipRegions);
        laserBarRegion = new TextureRegion(laserShipTexture, 200, 439, 161, 48);
        laserBarSmallRegion = new TextureRegion(laserShipTexture, 220, 487, 141, 25);

        // The second set has 190 by 71 frames at 225, stacked by 71: 0, 71, 142, 213.
        laserShipRegions2[0] = new TextureRegion(laserShipTexture, 225, 0, 190, 71);
        laserShipRegions2[1] = new TextureRegion(laserShipTexture, 225, 71, 190, 71);
        laserShipRegions2[2] = new TextureRegion(laserShipTexture, 225, 142, 190, 71);
        laserShipRegions2[3] = new TextureRegion(laserShipTexture, 225, 213, 190, 71);
        laserShipAnimation2 = new Animation(0.2F, laserShipRegions2);
        insectTexture = new Texture(glGame, "insectSprites.png");
        // Slots are written 4, 2, 1, 3, 0, and slots 1 and 3 get identical cuts at 0, 131. By
        // index, insectAnimation's frames are 176, 0, 129, 0, 0 across with 131, 131, 0, 131, 0 in
        // the second number.
        insectRegions[4] = new TextureRegion(insectTexture, 0.0F, 0.0F, 124, 128);
        insectRegions[2] = new TextureRegion(insectTexture, 129, 0, 142, 134);
        insectRegions[1] = new TextureRegion(insectTexture, 0, 131, 175, 130);
        insectRegions[3] = new TextureRegion(insectTexture, 0, 131, 175, 130);
        insectRegions[0] = new TextureRegion(insectTexture, 176, 131, 169, 130);
        insectAnimation = new Animation(0.2F, insectRegions);
        insectLargeRegion = new TextureRegion(insectTexture, 0, 324, 188, 188);
        // The insect bar regions use the same numbers as laserBarRegion and laserBarSmallRegion.
        insectBarRegion = new TextureRegion(insectTexture, 200, 439, 161, 48);
        insectBarSmallRegion = new TextureRegion(insectTexture, 220, 487, 141, 25);
        // Four 140 by 128 frames at 372, stepping by 128: 0, 128, 256, 384.
        insectRegions2[0] = new TextureRegion(insectTexture, 372.0F, 0.0F, 140, 128);

        insectRegions2[1] = new TextureRegion(insectTexture, 372.0F, 128.0F, 140, 128);
        insectRegions2[2] = new TextureRegion(insectTexture, 372.0F, 256.0F, 140, 128);
        insectRegions2[3] = new TextureRegion(insectTexture, 372.0F, 384.0F, 140, 128);
        insectAnimation2 = new Animation(0.2F, insectRegions2);

        // Second names that the screens and Renderer use for textures, regions and animations
        // loaded above. They share the same objects, so reloadTextures covers them.
        backgroundTexture1 = topLeftStarFieldTexture;
        backgroundRegion1 = topLeftStarRegion;
        backgroundTexture2 = bottomLeftStarFieldTexture;
        backgroundRegion2 = bottomLeftStarRegion;
        backgroundTexture3 = topRightStarFieldTexture;
        backgroundRegion3 = topRightStarRegion;
        backgroundTexture4 = bottomRightStarFieldTexture;
        backgroundRegion4 = bottomRightStarRegion;
        buttonTexture = joystickTexture;
        buttonRegion = joystickWideRegion;
        indicatorTexture = waveIncomingTexture;
        indicatorRegion = waveSideRegion;
        hudTexture = lowerCaseFontTexture;
        meterTexture = upperCaseFontTexture;
        itemTexture = bonusTexture;
        // Assigning an array copies only the reference, so capsuleFrames and bonusRegions are one
        // array. Writing a slot through either name changes what the other name sees.
        capsuleFrames = bonusRegions;
        ammoItemRegion = bonusRegion1;
        shieldItemRegion = bonusRegion2;
        gunUpgradeItemRegion = bonusRegion3;
        speedBoostItemRegion = bonusRegion4;
        alienTexture = motherShipTexture;
        overlayTexture = textUITexture;
        overlayRegion = textUIRegion4;
        pauseRegion = joystickExtraRegion;
        bubbleTexture = hoverCraftExplosionTexture;
        hoverCraftHatchAnimation = hoverCraftAnimation;
        hoverCraftExhaustRegion = hoverCraftLargeRegion;
        // groundAlligatorBarSmallRegion becomes the same object as groundAlligatorTallRegion, the
        // cut at 216, 20 with 25 by 141.
        groundAlligatorBarSmallRegion = groundAlligatorTallRegion;
        pedestrianTexture = spaceManTexture;
        bonusBarSmallRegion = spaceManBarSmallRegion;
        bonusBarRegion = spaceManBarRegion;
        // The shot animations get other names here: bubbleAnimation is shotAnimation1,
        // bodyAnimationA is shotAnimation2, bodyAnimationB is shotAnimation4 and bodyAnimationC is
        // shotAnimation3. Note that B and C are swapped relative to the shot numbers.
        bubbleAnimation = shotAnimation1;
        bodyAnimationA = shotAnimation2;
        bodyAnimationB = shotAnimation4;
        bodyAnimationC = shotAnimation3;

        // The music is loaded before the sounds. Its level is first set from
        // OptionsScreen.volumeMed rather than from Settings.musicVolume; setVolume is the method
        // that writes both.
        backgroundMusic = glGame.getAudio().loadMusic("GameMusic.ogg");

        // Looping is enabled before any play call, so the track started below already loops.
        backgroundMusic.enableLooping();
        backgroundMusic.setVolume(OptionsScreen.volumeMed);
        // play is called only while Settings.musicOn is true. When it is false, the music is
        // still loaded and given its level.
        if(Settings.musicOn){
            boolean musicPlaying = AndroidMusic.playing;
            backgroundMusic.play();
        }

        // Each sound comes from the same audio object in a fixed sequence, and each sound field
        // stays null until its own line runs.
        clickSound = glGame.getAudio().loadSound("click.ogg");
        explosionSound = glGame.getAudio().loadSound("explosion.ogg");
        shotSound = glGame.getAudio().loadSound("shot.ogg");
        stealthKillSound = glGame.getAudio().loadSound("stealthKill.ogg");
        newAlienSound = glGame.getAudio().loadSound("newAlien.ogg");
        stealthDiveSound = glGame.getAudio().loadSound("stealthDive.ogg");
        collisionSound = glGame.getAudio().loadSound("collision.ogg");
        bubblesSound = glGame.getAudio().loadSound("bubbles.ogg");
        tankExplodeSound = glGame.getAudio().loadSound("tankExplode.ogg");
        bonusSound = glGame.getAudio().loadSound("bonus.ogg");
        laser1Sound = glGame.getAudio().loadSound("laser1.ogg");
        motherShipHitSound = glGame.getAudio().loadSound("motherShipHit.ogg");
        flyingAlligatorKilledSound = glGame.getAudio().loadSound("flyingAlligatorKilled.ogg");
        transportShipSound = glGame.getAudio().loadSound("transportShip.ogg");
        shieldShipVisibleSound = glGame.getAudio().loadSound("shieldShipVisible.ogg");
        outOfBulletsSound = glGame.getAudio().loadSound("outOfBullets2.ogg");
        landingSound = glGame.getAudio().loadSound("landingSound.ogg");
        eggShotSound = glGame.getAudio().loadSound("eggShot.ogg");
        shieldGivenSound = glGame.getAudio().loadSound("shieldGiven1.ogg");
        womanCaptureSound = glGame.getAudio().loadSound("womanCapture.ogg");
        manCapture2Sound = glGame.getAudio().loadSound("manCapture2.ogg");
        womanHitSound = glGame.getAudio().loadSound("womanHit.ogg");
        manHitSound = glGame.getAudio().loadSound("manHit.ogg");
        blip2Sound = glGame.getAudio().loadSound("blip2.ogg");
        scorpionSound = glGame.getAudio().loadSound("scorpionSound.ogg");
        groundAlligatorHitSound = glGame.getAudio().loadSound("groundAlligatorHit.ogg");
        antiFireBlastSound = glGame.getAudio().loadSound("antiFireBlast.ogg");
        hatchOpenSound = glGame.getAudio().loadSound("hatchOpen.ogg");
        insectShotSound = glGame.getAudio().loadSound("insectShot.ogg");
        spikedShotSound = glGame.getAudio().loadSound("spikedShot.ogg");
        spikedHitSound = glGame.getAudio().loadSound("spikedHit.ogg");
        alertSound = glGame.getAudio().loadSound("alert.ogg");

    }

    /**
     * Draws text left to right from x, advancing x by each glyph's drawn width, and passes y to
     * drawSprite unchanged for every glyph. Supported characters are space, digits, letters, ':',
     * '.' and '!'. Any other character has no entry in the width map, so get returns null and
     * unboxing it throws NullPointerException. Each non-space character opens and closes its own
     * batch on the font texture it needs.
     */
    public static void drawText(SpriteBatcher batcher, String text, float x, float y, float scaleSize){
        // The offset subtracted from the character code. It keeps its previous value from one
        // character to the next.
        int val = 0;
        for(int i = 0 ; i < text.length() ; i++){

            if(text.charAt(i) == ' '){
                // A space draws nothing and adds fontSize / 2 = 5 units to x, whatever scaleSize
                // is.
                x += fontSize / 2;
            }
            else {
                upperCaseDrawing = false;
                // Only upper-case letters use the upper-case texture. Digits, lower-case letters
                // and the three punctuation marks all take the lower-case texture and its width
                // map.
                if(Character.isUpperCase(text.charAt(i))){
                    batcher.beginBatch(upperCaseFontTexture);
                    upperCaseDrawing = true;
                }
                else{
                    batcher.beginBatch(lowerCaseFontTexture);
                    upperCaseDrawing = false;
                }
                // offset that maps the character code to its index in the glyph array
                if(text.charAt(i) == ':'){
                    // ':' is 58, and 58 - 22 = 36, its glyph slot. '.' gives 46 - 9 = 37, and '!'
                    // gives 33 - (-5) = 38.
                    val = 22;
                }
                else if(text.charAt(i) == '!'){
                    val = -5;
                }
                else if(text.charAt(i) == '.'){
                    val = 9;
                }
                else if(Character.isDigit(text.charAt(i))){
                    // '0' is 48, so the digits land in slots 0 to 9.
                    val = 48;
                }
                else if(Character.isLowerCase(text.charAt(i))){
                    // 'a' is 97, and 97 - 87 = 10, so 'a' to 'z' fill slots 10 to 35.
                    val = 87;
                }
                else if(Character.isUpperCase(text.charAt(i))){
                    // 'A' is 65, and 65 - 55 = 10, so 'A' to 'Z' also fill slots 10 to 35, in the
                    // upper-case array.
                    val = 55;
                }
                if(upperCaseDrawing){
                    // The glyph is centred half its width past x. Its width is width factor ×
                    // fontSize × scaleSize, and its height is fontSize × scaleSize. For 'A' at
                    // scaleSize 2, the width is 0.77 × 20 = 15.4, so glyphX = x + 7.7.
                    float glyphX = x + (upperCaseGlyphWidths.get(text.charAt(i)) * (fontSize * scaleSize)) / 2;
                    batcher.drawSprite(glyphX, y, fontSize * scaleSize * upperCaseGlyphWidths.get(text.charAt(i)), fontSize*scaleSize, upperCaseGlyphs[text.charAt(i) - val]);
                    // Adding the second half moves x to the glyph's right edge. For 'A' at
                    // scaleSize 2, x grows by 15.4 in total, so the next glyph starts flush
                    // against it.
                    x = (upperCaseGlyphWidths.get(text.charAt(i)) * (fontSize * scaleSize)) / 2 + glyphX;
                }
                else{
                    // The lower-case path uses the same layout with the lower-case table. For 'i'
                    // at scaleSize 1, the width is 0.2638 × 10 = 2.638, so x grows by 2.638.
                    float glyphX = x + (lowerCaseGlyphWidths.get(text.charAt(i)) * (fontSize * scaleSize)) / 2;
                    batcher.drawSprite(glyphX, y, fontSize * scaleSize * lowerCaseGlyphWidths.get(text.charAt(i)), fontSize*scaleSize, lowerCaseGlyphs[text.charAt(i) - val]);
                    x = (lowerCaseGlyphWidths.get(text.charAt(i)) * (fontSize * scaleSize)) / 2 + glyphX;
                }
                // Each batch is closed after its glyph because the next character may need the
                // other font texture in beginBatch. A string of n non-space characters makes n
                // batches.
                batcher.endBatch();
            }
        }

    }
    /**
     * drawText writes this for each non-space character to pick the glyph table. Because it is
     * static, its value matters only within one drawText call.
     */
    static boolean upperCaseDrawing = false;
    /**
     * Static initializers run when the class initializes, before loadAssets can be called. So
     * glyphInset and upperGlyphExtra already hold 4 and 8 when the glyph cuts use them, even
     * though they are declared at the end.
     */
    static float glyphInset = 4.0F;
    /**
     * Added to every upper-case letter width value in loadAssets, which widens each letter cut by
     * 8.
     */
    static float upperGlyphExtra = 8.0F;
    /**
     * The base glyph height in drawText units. scaleSize multiplies it, and a space advances half
     * of it.
     */
    static float fontSize = 10.0F;

    /**
     * Maps each supported character to its drawn width as a fraction of its height. Both maps hold
     * digit and punctuation keys, but drawText reads the upper map only for upper-case letters.
     */
    private static HashMap<Character, Float> upperCaseGlyphWidths = new HashMap<>();
    /**
     * Thirty-nine slots: 0 to 9 for digits, 10 to 35 for letters, 36 for ':', 37 for '.' and 38
     * for '!'. This is the same layout that drawText's offsets produce.
     */
    public static TextureRegion[] upperCaseGlyphs = new TextureRegion[39];

    private static HashMap<Character, Float> lowerCaseGlyphWidths = new HashMap<>();
    /**
     * Uses the same slot layout as upperCaseGlyphs, filled from the lower-case texture.
     */
    public static TextureRegion[] lowerCaseGlyphs = new TextureRegion[39];
}
