/*
 * Draws one frame of the game world through a shared SpriteBatcher on OpenGL ES. render moves the
 * camera to follow the player, clamped so its centre stays between x 9.6 and 48. It then paints,
 * back to front, the background, fixed scenery, motherships, transport ship, pedestrians, shots,
 * projectiles, players, bonuses, drops and each enemy kind, and finally the edge warnings. Every
 * group sits in its own begin/end pair on one texture, and the private draw methods are called
 * only from render inside that pattern. Many draws also advance entity timers and flags and shared
 * fields of this Renderer, so render must run exactly once per frame with that frame's deltaTime.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the scenery and all entities of the game world.
 */
public final class Renderer {

    /**
     * Static, so every Renderer shares one camera, and each new Renderer replaces it. The
     * constructor and render move center.x, and render applies it once per frame.
     */
    static Projection viewport;
    /**
     * Static offset that is reset to 0 by the constructor and whenever the camera lets go of a
     * level edge in render.
     */
    static float cameraXOffset = 0.0f;
    Beetle stealthShip;
    TextureRegion thrusterFrame;
    TextureRegion archesFrame;
    Monster bone;
    Bullet tempShot;
    Bubble sparkRef;
    TextureRegion tempFrame;
    Hopper scorpion;
    Actor scorpionActor;
    Shuttle shuttle;
    float kangX;
    float spinnerX;
    float spinnerY;
    Landing swinger;
    Plane mothership;
    Comet insect;
    /**
     * Shared loop bound. Each drawing loop sets it from its own list size before looping, and the
     * second passes in drawWalkers and drawScorpions reuse the value set at the start of the same
     * method.
     */
    int count;
    Ufo laserShip;
    Hopper2 spikedInvader;
    Bobber flare;
    /**
     * Scratch state shared by the draw methods. The timers below keep their values between frames,
     * so each one runs on across calls until its own reset condition is met.
     */
    float baseAngle = 0.0f;
    /**
     * Camera clamp state. cameraEdgeHit is set together with exactly one of cameraAtLeft or
     * cameraAtRight, and all three are cleared when the player moves back inside that edge.
     */
    boolean cameraEdgeHit = false;
    boolean cameraAtLeft = false;
    boolean cameraAtRight = false;
    /**
     * Lets the first render call snap the camera to the player once; afterwards the clamp logic
     * takes over.
     */
    boolean cameraInit = false;
    /**
     * Half the 9.6-wide background panels. Drawing a left panel at center.x - 4.8 and a right one
     * at center.x + 4.8 covers center.x - 9.6 to center.x + 9.6, the full 19.2-wide view.
     */
    float bgOffset = 4.8f;
    /**
     * Half the 12.8 view height. Bottom panels centred at y 3.2 and top panels at 9.6 together
     * cover y 0 to 12.8.
     */
    float bgHeight = 6.4f;
    boolean flipped = false;
    float hunterSpread = 1.5f;
    /**
     * Growth and shrink speed for beams and arms. Extending uses extendRate * 1.5 = 2.25 units per
     * second. The alligator arm retracts at 9 units per second and the laser beam at 1.5, and both
     * snap to 0 once below 1.5.
     */
    float extendRate = 1.5f;
    /**
     * Width of the laser and alligator beam sprites. Its sign flips on every extending draw, which
     * mirrors the sprite from frame to frame.
     */
    float shotSpread = 0.25f;
    Random random = new Random();
    /**
     * Multiplier of -1 used to flip the sign of hunterSpread and shotSpread in place.
     */
    float dirLeft = -1.0f;
    float dirDown = -1.0f;
    float dirUp = 1.0f;
    float heightScale = 1.72f;
    float elapsed = 0.0f;
    /**
     * Icon width and height for the current bonus. They are set per capsule from its type2 before
     * the icon is drawn.
     */
    float sizeA = 0.75f;
    float sizeB = 0.75f;
    /**
     * sceneTimeA drives the EMP panels and sceneTimeB the wave indicators; each is advanced by
     * deltaTime in render.
     */
    float sceneTimeA = 0.0f;
    float sceneTimeB = 0.0f;
    /**
     * Time into the escape-hatch flash animation. Both hatches advance this one field, so it runs
     * twice as fast while both sides flash.
     */
    float sideTimer = 0.0f;
    /**
     * tickAccum times the arches animation and hatchTimer the player's exhaust countdown.
     */
    float tickAccum = 0.0f;
    float hatchTimer = 0.0f;
    float offsetC = -0.5f;
    /**
     * Vertical offsets of the two side copies of the player craft. The sign of the tilt decides
     * which side sits higher.
     */
    float offsetA = 0.0f;
    float offsetB = 0.0f;
    /**
     * Arm attachment point relative to a flying alligator. The x part is multiplied by direction
     * so it mirrors with the body; the y part is chosen per pose.
     */
    float armOffsetX = -0.55f;
    float armOffsetY = 0.0f;
    /**
     * Scale applied to GridRunner.bodyWidth and bodyHeight when drawing walkers.
     */
    float scaleU = 1.75f;
    /**
     * Swing direction shared by every drop of types 0 and 3. armDir serves type 1 and spinDir type
     * 2. Any drop reaching +-5 degrees flips the direction for all others of its group.
     */
    float swingDir = 1.0f;
    float armDir = -1.0f;
    float spinDir = 1.0f;
    /**
     * Current length factor of the transport beam, stepped by 0.05 between 0.1 and about 1.0.
     * beamStepTimer spaces the steps 0.1 s apart.
     */
    float beamScale = 0.1f;
    float beamStepTimer = 0.0f;
    /**
     * Blink timers and flags for the side arrows. The flags are rebuilt in render's pedestrian
     * loop each frame and read by drawEdgeWarnings at the end of the same frame.
     */
    float leftWarnTimer = 0.0f;
    float rightWarnTimer = 0.0f;
    boolean leftWarn = false;
    boolean rightWarn = false;
    /**
     * Rotation in degrees shared by the spinning particle pieces. It rises by one per list entry
     * per pass and wraps to 0 above 359. angleB stays 0 here and is the rotation of layer-2
     * pieces.
     */
    float angle = 1.0f;
    float angleB = 0.0f;
    float angleC = 0.0f;
    float scaleX = 0.25f;
    float scaleY = 0.25f;
    /**
     * Offset and rotation of the burning figure after the player is destroyed. tailDone records
     * that tankExplode has already been sent.
     */
    float tailAngle = 0.0f;
    boolean tailDone = false;
    float tailX = 0.0f;
    float tailY = 0.0f;
    GLGraphics app;
    SpriteBatcher spriteBatch;
    GameWorld world;

    /**
     * Needs world.player already set, because the camera starts on the player's x. The viewport is
     * created here before the world fields are filled from it.
     */
    public Renderer(GLGraphics app, SpriteBatcher spriteBatch, GameWorld world) {
        this.app = app;
        // The view is 19.2 by 12.8 world units, matching the 2 by 2 grid of 9.6 by 6.4 background
        // panels drawn in render.
        viewport = new Projection(app, 19.2f, 12.8f);
        this.spriteBatch = spriteBatch;
        this.world = world;
        viewport.center.x = world.player.position.x;
        // Hands the camera's vertical centre to the world, which then has the same y as the view.
        world.laneOffset = viewport.center.y;
        cameraXOffset = 0.0f;
        // Lets tankExplode fire once for this Renderer.
        tailDone = false;
    }

    /**
     * Draws shield ships from world.shieldShips in one batch. In state 0 the hook region is drawn
     * first, so the body frame drawn after it covers the hook's base.
     */
    private void drawShieldShips() {
        // Every shield ship is drawn inside one begin/end on the shield texture. Each entry in
        // world.shieldShips is cast to Drifter.
        spriteBatch.begin(Assets.shieldShipTexture);
        count = world.shieldShips.size();
        for (int i = 0; i < count; i++) {
            Drifter hunter = (Drifter) world.shieldShips.get(i);
            if (hunter.state == 0) {
                TextureRegion largeFrame = Assets.shieldShipLargeRegion;
                hunterSpread *= dirLeft;
                // The hook region is stretched to hook.length by hook.width and turned by
                // hook.angleDeg about a point 0.25 above the ship, so it follows the hook object's
                // current geometry.
                spriteBatch.draw(hunter.position.x, hunter.position.y + 0.25f, hunter.hook.length, hunter.hook.width, hunter.hook.angleDeg, largeFrame);
                TextureRegion frame = Assets.shieldShipAnimation.getFrame(hunter.time, 0);
                spriteBatch.draw(hunter.position.x, hunter.position.y, 1.5f, 0.9609f, frame);
            } else {
                // Ships not in state 0 play the second animation with mode 1 at the same 1.5 by
                // 0.9609 size.
                TextureRegion frame = Assets.shieldShipAnimation2.getFrame(hunter.time, 1);
                spriteBatch.draw(hunter.position.x, hunter.position.y, 1.5f, 0.9609f, frame);
            }
        }
        spriteBatch.end();
    }

    /**
     * Plays the craft's seven-frame end animation by adding deltaTime to bom.stateTime itself and
     * picking a frame every 0.2857 s. The frame height grows from 1.0 to 1.162, 1.354 and then
     * 1.62859. For example, stateTime 0.6 gives frame 2 at height 1.162. From 1.7142 s on, the
     * last frame is held and world.playerDestroyed is set on every call; drawPlayer reads that
     * flag to start the burning figure. render also calls this directly once the level is
     * complete.
     */
    private void drawEndSequence(Parachutist bom, float deltaTime) {
        spriteBatch.begin(Assets.hoverCraftEndTexture);
        bom.stateTime += deltaTime;
        if (bom.stateTime < 0.2857f) {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[0];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.0f, frame);
        } else if (bom.stateTime < 0.5714f) {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[1];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.0f, frame);
        } else if (bom.stateTime < 0.8571f) {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[2];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.162f, frame);
        } else if (bom.stateTime < 1.1428f) {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[3];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.354f, frame);
        } else if (bom.stateTime < 1.4285f) {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[4];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.62859f, frame);
        } else if (bom.stateTime < 1.7142f) {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[5];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.62859f, frame);
        } else {
            TextureRegion frame = Assets.hoverCraftEndAnimation.frames[6];
            spriteBatch.draw(bom.position.x, bom.position.y, 2.438f, 1.62859f, frame);
            world.playerDestroyed = true;
        }
        spriteBatch.end();
    }

    /**
     * Draws flying alligators (type 14) in state 1 in their own begin/end on the destroy texture.
     * render calls it right after drawFlyingAlligators, so wrecks appear over the live ones.
     */
    private void drawFlyingAlligatorWrecks(List actors) {
        count = actors.size();
        spriteBatch.begin(Assets.flyingAlligatorDestroyTexture);
        for (int j = 0; j < count; j++) {
            Actor entity = (Actor) actors.get(j);
            if (entity.type == 14) {
                if (entity.state == 1) {
                    Critter alligator = (Critter) entity;
                    float deathTilt;
                    // The wreck leans 45 degrees toward its facing side, on top of the rotation it
                    // already carries in distance.
                    if (alligator.direction > 0) {
                        deathTilt = 45f;
                    } else {
                        deathTilt = -45f;
                    }
                    // While falling, the wreck plays the destroy animation at 2 by 2, mirrored by
                    // direction. Once landed, it switches to a frame of the third animation at 80
                    // percent size, 1.6 by 1.6.
                    if (!alligator.landed) {
                        TextureRegion frame = Assets.flyingAlligatorDestroyAnimation.getFrame(alligator.time, 0);
                        spriteBatch.draw(alligator.position.x, alligator.position.y, 2f * alligator.direction, 2f, alligator.distance + deathTilt, frame);
                    } else {
                        TextureRegion frame = Assets.flyingAlligatorAnimation3.getFrame(alligator.time, 1);
                        spriteBatch.draw(alligator.position.x, alligator.position.y, 2f * alligator.direction * 0.8f, 1.6f, alligator.distance + deathTilt, frame);
                    }
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws live flying alligators (type 14, state 0): the arm or beam, then the body, health bar
     * and shield, all in one batch. Each draw also advances the alligator's arm length and its
     * phase timer. The shared fields armOffsetY and shotSpread carry values from one alligator to
     * the next.
     */
    private void drawFlyingAlligators(List actors, float deltaTime) {
        spriteBatch.begin(Assets.flyingAlligatorTexture);
        count = actors.size();
        // Declared outside the loop, so a phase outside 0 to 3 draws with the previous alligator's
        // size.
        float frameHeight = 0;
        float frameWidth = 0;
        for (int j = 0; j < count; j++) {
            Actor entity = (Actor) actors.get(j);
            if (entity.type == 14) {
                Critter alligator = (Critter) entity;
                if (alligator.state == 0) {
                    float bodyAngle;
                    float armAngle;
                    // The pose depends on facing and on being airborne. Airborne bodies tilt 65
                    // degrees with the arm at 25. Grounded ones sit at 45 and 45 with the arm
                    // attached 0.1 higher. Left-facing alligators use the negated angles.
                    if (alligator.direction > 0) {
                        if (alligator.airborne) {
                            armOffsetY = 0.0f;
                            bodyAngle = 65f;
                            armAngle = 25f;
                        } else {
                            armOffsetY = 0.1f;
                            bodyAngle = 45f;
                            armAngle = 45f;
                        }
                    } else {
                        if (alligator.airborne) {
                            armOffsetY = 0.0f;
                            bodyAngle = -65f;
                            armAngle = -25f;
                        } else {
                            armOffsetY = 0.1f;
                            bodyAngle = -45f;
                            armAngle = -45f;
                        }
                    }

                    // extend the arm while airborne, retract it once down
                    if (alligator.airborne && !alligator.grounded) {
                        if (!alligator.grounded) {
                            // Each extending frame adds 2.25 * deltaTime while size is under 8.5.
                            // The last step can pass 8.5 slightly, for example 8.45 + 0.0375 at 60
                            // frames per second.
                            final float MAX_ARM_LENGTH = 8.5f;
                            if (alligator.size < MAX_ARM_LENGTH) {
                                alligator.size += extendRate * 1.5f * deltaTime;
                            }
                            // shotSpread is a shared field that is also used by drawLaserShips, and
                            // its sign flips on every extending draw. Starting from 0.25, the first
                            // draw uses -0.25 and the next uses 0.25. Because the width sign
                            // mirrors the sprite, the landing and retract draws use whatever sign
                            // was left last.
                            shotSpread *= dirLeft;
                            spriteBatch.draw(alligator.position.x + (alligator.direction * armOffsetX), alligator.position.y + armOffsetY, shotSpread * alligator.direction, alligator.size, -armAngle, Assets.flyingAlligatorTallRegion);
                        }
                    } else if (!alligator.airborne && !alligator.grounded) {
                        // The first frame that finds the alligator down and not yet grounded only
                        // marks it grounded and draws the arm at its full length. Retraction
                        // starts on the next frame.
                        alligator.grounded = true;
                        spriteBatch.draw(alligator.position.x + (alligator.direction * armOffsetX), alligator.position.y + armOffsetY, shotSpread * alligator.direction, alligator.size, -armAngle, Assets.flyingAlligatorTallRegion);
                    } else if (!alligator.airborne && alligator.grounded) {
                        if (alligator.size > 0) {
                            // Retracts at 9 units per second. Any length below extendRate snaps to
                            // 0, so an arm of 1.6 disappears in one step instead of shrinking to
                            // 0.7. A zero-length arm is not drawn.
                            alligator.size -= extendRate * 6.0f * deltaTime;
                        }
                        if (alligator.size < 0.0 || alligator.size < extendRate) {
                            alligator.size = 0;
                        }
                        if (alligator.size > 0) {
                            spriteBatch.draw(alligator.position.x + (alligator.direction * armOffsetX), alligator.position.y + armOffsetY, shotSpread * alligator.direction, alligator.size, -armAngle, Assets.flyingAlligatorTallRegion);
                        }
                    }
                    // phase indexes the animation frames directly, so it must stay within 0 to 3.
                    // The wrap below keeps it there for the next frame.
                    TextureRegion frame = Assets.flyingAlligatorAnimation.frames[alligator.phase];
                    if (alligator.phase == 0) {
                        // Each phase frame has its own width at a fixed height of 2.025. For
                        // example, phase 2 draws 0.9882 wide, which is the narrowest.
                        frameHeight = 2.025f;
                        frameWidth = 2.025f;
                    } else if (alligator.phase == 1) {
                        frameHeight = 2.025f;
                        frameWidth = 1.40859f;
                    } else if (alligator.phase == 2) {
                        frameHeight = 2.025f;
                        frameWidth = 0.9882f;
                    } else if (alligator.phase == 3) {
                        frameHeight = 2.025f;
                        frameWidth = 1.42965f;
                    }
                    // The body frame is picked before this advance. phase steps 0 to 1 to 2, each
                    // held for more than 0.35 s. Reaching 3 wraps it to 0 and clears firing in
                    // the same call.
                    alligator.charge += deltaTime;
                    if (alligator.charge > 0.35f) {
                        alligator.phase++;
                        alligator.charge = 0;
                    }
                    if (alligator.phase == 3) {
                        alligator.phase = 0;
                        alligator.firing = false;
                    }
                    // Multiplying the width by direction mirrors the body for left-facing
                    // alligators, using the bodyAngle chosen above.
                    spriteBatch.draw(entity.position.x, entity.position.y, alligator.direction * frameWidth, frameHeight, bodyAngle, frame);
                    // health bar
                    if (alligator.health > 0) {
                        // The fill is health / 100 wide; the * 2.0f / 2.0f cancels out. For
                        // example, 50 gives a 0.5-wide fill under a 1-wide frame, drawn next, that
                        // sits on top of it.
                        spriteBatch.draw(entity.position.x, entity.position.y + 1.35f, (alligator.health / 100f) * 2.0f / 2.0f, 0.2f, Assets.flyingAlligatorBarSmallRegion);
                        spriteBatch.draw(entity.position.x, entity.position.y + 1.35f, 1f, 0.25f, Assets.flyingAlligatorBarRegion);
                    }
                    // shield
                    if (alligator.invulnerable) {
                        TextureRegion shieldFrame = Assets.flyingAlligatorLargeRegion;
                        // The shield is a 2.5 by 2.5 overlay drawn after the bar, so it covers the
                        // body and the bar.
                        spriteBatch.draw(alligator.position.x, alligator.position.y, 2.5f, 2.5f, shieldFrame);
                    }
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Blinks an arrow near each screen edge while a paused pedestrian waits on that side. render
     * calls this last, so the arrows draw over everything else. A side that is not warning has its
     * timer set back to 0, so the next warning starts in the visible half.
     */
    private void drawEdgeWarnings(float deltaTime) {
        if (leftWarn || rightWarn) {
            spriteBatch.begin(Assets.waveIncomingTexture);
            if (leftWarn) {
                leftWarnTimer += deltaTime;
                if (leftWarnTimer < 0.25f) {
                    // The left arrow sits 1 unit inside the left view edge at y 6.4, mid-height of
                    // the 12.8 view. Its negative width mirrors the same region used on the right.
                    spriteBatch.draw(viewport.center.x - GameWorld.VIEW_HALF_WIDTH + 1.0f, 6.4f, -1.2370f, 2.0f, Assets.waveSideRegion);
                } else if (leftWarnTimer < 0.5f) {
                    // hidden half of the blink
                } else {
                    // The timer resets only on a frame at or past 0.5 s, and nothing is drawn on
                    // that frame. So one cycle is 0.25 s shown, then slightly over 0.25 s hidden.
                    leftWarnTimer = 0;
                }
            } else {
                leftWarnTimer = 0;
            }
            if (rightWarn) {
                rightWarnTimer += deltaTime;
                if (rightWarnTimer < 0.25f) {
                    spriteBatch.draw(viewport.center.x + GameWorld.VIEW_HALF_WIDTH - 1.0f, 6.4f, 1.2370f, 2.0f, Assets.waveSideRegion);
                } else if (rightWarnTimer < 0.5f) {
                    // hidden half of the blink
                } else {
                    rightWarnTimer = 0;
                }
            } else {
                rightWarnTimer = 0;
            }
            spriteBatch.end();
        } else {
            leftWarnTimer = 0;
            rightWarnTimer = 0;
        }
    }

    /**
     * Draws one Parachutist: the live craft with its side copies and hatch or exhaust, or the end
     * sequence followed by the burning figure, and then a sliding overlay in either case. render
     * calls it for the second player before the main player, so the main player is drawn on top.
     * Both calls share hatchTimer and the tail fields of this Renderer.
     */
    private void drawPlayer(Parachutist bo, float deltaTime) {
        // Normal draw unless falling or destroyed, in which case the end sequence and then the
        // burning figure are drawn instead.
        if (bo.mode != Parachutist.STATE_FALL && !world.craftDestroyed) {
            //start by drawing player
            spriteBatch.begin(Assets.hoverCraftTexture);
            TextureRegion playerFrame;
            // The craft animates only while kicking; otherwise it holds frame 0.
            if (bo.kicking) {
                playerFrame = Assets.hoverCraftTallAnimation.getFrame(bo.stateTime, 0);
            } else {
                playerFrame = Assets.hoverCraftTallAnimation.frames[0];
            }
            
            // The craft is 0.425 by 2.178125, turned by tilt plus aimAngle, so aiming rotates only
            // this body and not the side copies.
            spriteBatch.draw(bo.position.x, bo.position.y + 0.0f, 0.425f, 2.178125f, bo.tilt + bo.aimAngle, playerFrame);
            
            if (Parachutist.SLIDE == Parachutist.CINEMATIC_RIGHT) {
                // A negative tilt raises the left copy to +0.25 and drops the right to -0.35, and
                // a positive tilt does the opposite. With no tilt, both copies sit 0.2 below the
                // craft.
                if (bo.tilt < 0.0f) {
                    offsetA = 0.25f;
                    offsetB = -0.35f;
                } else if (bo.tilt > 0.0f) {
                    offsetB = 0.25f;
                    offsetA = -0.35f;
                } else {
                    offsetA = -0.2f;
                    offsetB = -0.2f;
                }
                
                spriteBatch.draw(bo.position.x - 0.7f, bo.position.y + offsetA, 0.2625f, 1.3453125f, bo.tilt, playerFrame);
                spriteBatch.draw(bo.position.x + 0.7f, bo.position.y + offsetB, 0.2625f, 1.3453125f, bo.tilt, playerFrame);
            }
            
            // escape hatch animations
            if (bo.kind == Parachutist.TYPE_NONE) {
                // With frame at 0 the hatch animation plays. A positive frame shows the exhaust
                // instead and counts down by one every 0.25 s, clamped at 0. For example, frame 3
                // shows the exhaust for about 0.75 s before the hatch returns.
                if (bo.frame <= 0) {
                    hatchTimer = 0;
                    TextureRegion hatchFrame = Assets.hoverCraftHatchAnimation.getFrame(bo.stateTime, 0);
                    spriteBatch.draw(bo.position.x, bo.position.y, 2f, 1.0f, bo.tilt, hatchFrame);
                } else {
                    hatchTimer += deltaTime;
                    TextureRegion exhaust = Assets.hoverCraftExhaustRegion;
                    spriteBatch.draw(bo.position.x, bo.position.y, Parachutist.hitboxWidth, Parachutist.hitboxHeight, bo.tilt, exhaust);
                    if (hatchTimer > 0.25f) {
                        bo.frame--;
                        if (bo.frame < 0) {
                            bo.frame = 0;
                        }
                        hatchTimer = 0;
                    }
                }
            }
            spriteBatch.end();
        } else {
            // This branch adds deltaTime to stateTime and then drawEndSequence adds it again,
            // so on this path stateTime grows by twice deltaTime per frame. The seven 0.2857 s
            // steps of the end sequence then pass in about 1 s of real time.
            bo.stateTime += deltaTime;
            drawEndSequence(bo, deltaTime);
            if (world.playerDestroyed) {
                spriteBatch.begin(Assets.burningManTexture);
                tempFrame = Assets.burningManAnimation.getFrame(bo.stateTime, 0);
                // The figure drifts 0.03 left and 0.015 up per call until tailY passes 0.35, which
                // takes 24 calls. It then turns 10 degrees per call and is clamped to 90 once past
                // it. These steps are per call and not scaled by deltaTime.
                if (tailAngle > 90) {
                    tailAngle = 90;
                    // tailDone keeps tankExplode to one call per Renderer. tailX, tailY and
                    // tailAngle start at 0 only when the Renderer is created.
                    if (!tailDone) {
                        world.listener.tankExplode();
                    }
                    tailDone = true;
                } else if (tailY > 0.35f) {
                    tailAngle += 10.0f;
                } else {
                    tailX -= 0.03f;
                    tailY += 0.015f;
                }
                // The width is the negated Pedestrian.normalSpeed, which mirrors the frame. The
                // height is Pedestrian.normalSize.
                spriteBatch.draw(bo.position.x + tailX, bo.position.y + tailY, -Pedestrian.normalSpeed, Pedestrian.normalSize, tailAngle, tempFrame);
                spriteBatch.end();
            }
        }
        // Drawn after either branch, so the sliding overlay sits over the craft or over the end
        // sequence.
        if (bo.sliding) {
            Vector2 shadowPos = bo.position;
            float shadowState = bo.stateTime;
            spriteBatch.begin(Assets.bubbleTexture);
            TextureRegion shadowFrame = Assets.hoverCraftExplosionAnimation.getFrame(shadowState, 1);
            spriteBatch.draw(shadowPos.x, shadowPos.y, 2, 1.0f, shadowFrame);
            spriteBatch.end();
        }
    }
    
    private void drawSpikedInvaders(List actors) {
        spriteBatch.begin(Assets.spikedInvaderTexture);
        count = actors.size();
        for (int i = 0; i < count; i++) {
            Actor entity = (Actor) actors.get(i);
            // Live type-15 entities take their width and height from Hopper2's static fields. The
            // bar fill is health / 100 wide.
            if (entity.type == 15) {
                if (entity.state == 0) {
                    // Kept in a field so the health checks below can read the Hopper2 fields of
                    // the current entity.
                    spikedInvader = (Hopper2) entity;
                    TextureRegion frame = Assets.spikedInvaderAnimation.getFrame(entity.time, 0);
                    spriteBatch.draw(entity.position.x, entity.position.y, Hopper2.jumpSpeed, Hopper2.swayScale, frame);
                    if (entity.invulnerable) {
                        TextureRegion shieldFrame = Assets.spikedInvaderLargeRegion;
                        // The shield is 2.5 by 2.5 and is drawn before the bar, so the bar stays
                        // visible over it.
                        spriteBatch.draw(entity.position.x, entity.position.y, 2.5f, 2.5f, shieldFrame);
                    }
                    if (spikedInvader.health > 0) {
                        spriteBatch.draw(entity.position.x, entity.position.y + 0.85f, (spikedInvader.health / 100f) * 2.0f / 2.0f, 0.2f, Assets.spikedInvaderBarSmallRegion);
                        spriteBatch.draw(entity.position.x, entity.position.y + 0.85f, 1f, 0.25f, Assets.spikedInvaderBarRegion);
                    }
                } else {
                    // Destroyed invaders play the second animation with mode 1 at the same size as
                    // live ones.
                    Vector2 pos = entity.position;
                    float timeVal = entity.time;
                    TextureRegion frame = Assets.spikedInvaderAnimation2.getFrame(timeVal, 1);
                    spriteBatch.draw(pos.x, pos.y, Hopper2.jumpSpeed, Hopper2.swayScale, frame);
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws ground walkers (type 13) in two passes on two textures: live ones first, then
     * destroyed ones. Every wreck is therefore drawn over every live walker. Threatened walkers
     * also advance their own frame counter here.
     */
    private void drawWalkers(List actors, float deltaTime) {
        spriteBatch.begin(Assets.groundAlligatorTexture);
        count = actors.size();
        // draw walkers
        for (int j = 0; j < count; j++) {
            Actor entity = (Actor) actors.get(j);
            if (entity.type == 13) {
                GridRunner walker = (GridRunner) entity;
                if (entity.state == 0) {
                    TextureRegion frame;
                    if (walker.threatLeft || walker.threatRight) {
                        // The frame index is read before phase advances. Threatened walkers step
                        // frames every 0.75 s, and on reaching 3 they wrap to 0 and clear firing.
                        frame = Assets.groundAlligatorAnimation2.frames[walker.phase];
                        walker.stepCounter += deltaTime;
                        if (walker.stepCounter > 0.75f) {
                            walker.phase++;
                            walker.stepCounter = 0;
                        }
                        if (walker.phase == 3) {
                            walker.phase = 0;
                            walker.firing = false;
                        }
                    } else {
                        // Walkers with no threat loop the normal walk animation on their own time.
                        frame = Assets.groundAlligatorAnimation.getFrame(entity.time, 0);
                    }
                    if (walker.leftward) {
                        if (!walker.threatLeft && !walker.threatRight) {
                            // Leftward walkers are drawn at the art's own orientation, 1.75 times
                            // the GridRunner body size, and turned by walker.tilt.
                            spriteBatch.draw(entity.position.x, entity.position.y, GridRunner.bodyWidth * scaleU, GridRunner.bodyHeight * scaleU, walker.tilt, frame);
                        } else {
                            spriteBatch.draw(entity.position.x, entity.position.y, GridRunner.bodyWidth * scaleU, GridRunner.bodyHeight * scaleU, walker.tilt, frame);
                        }
                    } else {
                        if (walker.threatLeft || walker.threatRight) {
                        }
                        // Walkers moving right negate the width to mirror the sprite. Both
                        // leftward draws are the same.
                        spriteBatch.draw(entity.position.x, entity.position.y, -GridRunner.bodyWidth * scaleU, GridRunner.bodyHeight * scaleU, walker.tilt, frame);
                    }
                    //health bar rendering
                    if (walker.health > 0) {
                        // Width and height are swapped and rotated 90 degrees. On screen this
                        // gives a bar health / 100 long and 0.2 thick.
                        spriteBatch.draw(walker.position.x, walker.position.y + 1.15f, 0.2f, (walker.health / 100f) * 2.0f / 2.0f, 90f, Assets.groundAlligatorBarSmallRegion);
                        // The bar frame is 0.25 by 1 with the same 90-degree turn, 1.15 above the
                        // walker, so it covers the fill drawn just before it.
                        spriteBatch.draw(walker.position.x, walker.position.y + 1.15f, 0.25f, 1f, 90f, Assets.groundAlligatorLargeRegion);
                    }
                }
            }
        }
        spriteBatch.end();
        spriteBatch.begin(Assets.groundAlligatorDestroyTexture);
        // Second pass over the same list. count still holds the size set at the top of this
        // method.
        for (int i = 0; i < count; i++) {
            Actor entity = (Actor) actors.get(i);
            if (entity.type == 13) {
                if (entity.state == 1) {
                    Vector2 pos = entity.position;
                    float timeVal = entity.time;
                    TextureRegion frame = Assets.groundAlligatorDestroyAnimation.getFrame(timeVal, 1);
                    // Wrecks play the destroy animation with mode 1 at a fixed 1.5 by 1.622, with
                    // no tilt or mirroring.
                    spriteBatch.draw(pos.x, pos.y, 1.5f, 1.622f, frame);
                }
            }
        }
        spriteBatch.end();
    }

    private void drawInsects(List actors) {
        /*
         * draw insect enemies
         */
        spriteBatch.begin(Assets.insectTexture);
        count = actors.size();
        for (int j = 0; j < count; j++) {
            Actor entity = (Actor) actors.get(j);
            if (entity.type == 4) {
                // Stored in a field before the state check, so the destroyed branch below reads
                // position and time through it.
                insect = (Comet) entity;
                if (entity.state == 0) {
                    TextureRegion frame;
                    // While firing, frame 4 is held and hitCount counts frames. After 26 draws
                    // firing is cleared and hitCount reset. The looping animation starts only
                    // once elapsed, which is not advanced here, passes 0.5 s. It is zeroed on
                    // every firing frame.
                    if (!entity.firing && insect.elapsed > 0.5f) {
                        frame = Assets.insectAnimation.getLoopFrame(entity.time, 4);
                    } else {
                        if (entity.firing) {
                            insect.elapsed = 0;
                        }
                        frame = Assets.insectAnimation.frames[4];
                        if (entity.hitCount < 25) {
                            entity.hitCount++;
                        } else {
                            entity.firing = false;
                            entity.hitCount = 0;
                        }
                    }
                    spriteBatch.draw(entity.position.x, entity.position.y, 1.25f, 1.25f, frame);
                    //shield
                    if (entity.invulnerable) {
                        TextureRegion shieldFrame = Assets.insectLargeRegion;
                        // The shield is a 2 by 2 overlay drawn before the health bar.
                        spriteBatch.draw(entity.position.x, entity.position.y, 2f, 2f, shieldFrame);
                    }
                    // health bar
                    if (insect.health > 0) {
                        spriteBatch.draw(insect.position.x, insect.position.y + 0.75f, (insect.health / 100f) * 2.0f / 2.0f, 0.2f, Assets.insectBarSmallRegion);
                        spriteBatch.draw(insect.position.x, insect.position.y + 0.75f, 1f, 0.25f, Assets.insectBarRegion);
                    }
                } else {
                    // Destroyed insects play the second animation with mode 1 at 1.5 by 1.4.
                    TextureRegion frame = Assets.insectAnimation2.getFrame(insect.time, 1);
                    spriteBatch.draw(insect.position.x, insect.position.y, 1.5f, 1.4f, frame);
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws scorpions (type 11) in two passes like drawWalkers: live ones on the scorpion texture,
     * then wrecks on the destroy texture over them. Live scorpions that are landed or hit on the
     * right step their own frame counter here.
     */
    private void drawScorpions(List actors, float deltaTime) {
        spriteBatch.begin(Assets.scorpionTexture);
        count = actors.size();
        for (int j = 0; j < count; j++) {
            scorpionActor = (Actor) actors.get(j);
            if (scorpionActor.type == 11) {
                scorpion = (Hopper) scorpionActor;
                if (scorpionActor.state == 0) {
                    // The frame is read before the counter moves. count then steps every 0.2 s and
                    // wraps from 3 to 0, so frames 0, 1 and 2 repeat. Flying scorpions loop the
                    // normal animation instead.
                    if (scorpion.landed || scorpion.hitRight) {
                        tempFrame = Assets.scorpionAnimation2.frames[scorpion.count];
                        scorpion.wait += deltaTime;
                        if (scorpion.wait > 0.2f) {
                            scorpion.count++;
                            scorpion.wait = 0;
                        }
                        if (scorpion.count == 3) {
                            scorpion.count = 0;
                        }
                    } else {
                        tempFrame = Assets.scorpionAnimation.getFrame(scorpionActor.time, 0);
                    }
                    // Leftward flyers are drawn with negative width, which mirrors the art.
                    // Landed poses are 1.5 tall and flying ones 1.6.
                    if (scorpion.leftward) {
                        if (scorpion.landed || scorpion.hitRight) {
                            spriteBatch.draw(scorpionActor.position.x, scorpionActor.position.y, -1.5f, 1.5f, scorpion.tilt, tempFrame);
                        } else {
                            spriteBatch.draw(scorpionActor.position.x, scorpionActor.position.y, -1.5f, 1.6f, scorpion.tilt, tempFrame);
                        }
                    } else {
                        if (scorpion.landed || scorpion.hitRight) {
                            spriteBatch.draw(scorpionActor.position.x, scorpionActor.position.y, 1.5f, 1.5f, scorpion.tilt, tempFrame);
                        } else {
                            spriteBatch.draw(scorpionActor.position.x, scorpionActor.position.y, 1.5f, 1.6f, scorpion.tilt, tempFrame);
                        }
                    }
                    //health bar rendering
                    if (scorpion.health > 0) {
                        // The bar sits 1.1 above the scorpion, with a fill health / 100 wide under
                        // a 1-wide frame.
                        spriteBatch.draw(scorpion.position.x, scorpion.position.y + 1.1f, (scorpion.health / 100f) * 2.0f / 2.0f, 0.2f, Assets.scorpionBarSmallRegion);
                        spriteBatch.draw(scorpion.position.x, scorpion.position.y + 1.1f, 1f, 0.25f, Assets.scorpionBarRegion);
                    }
                }
            }
        }
        spriteBatch.end();
        spriteBatch.begin(Assets.scorpionDestroyTexture);
        for (int i = 0; i < count; i++) {
            scorpionActor = (Actor) actors.get(i);
            if (scorpionActor.type == 11) {
                scorpion = (Hopper) scorpionActor;
                if (scorpionActor.state == 1) {
                    Vector2 pos = scorpionActor.position;
                    float timeVal = scorpionActor.time;
                    TextureRegion frame = Assets.scorpionDestroyAnimation.getFrame(timeVal, 1);
                    // Wrecks use the destroy animation with mode 1 at 1.5 by 1.622.
                    spriteBatch.draw(pos.x, pos.y, 1.5f, 1.622f, frame);
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws world.particles in five passes, one texture per layer in the order 0, 1, 4, 2, 3. Each
     * pass walks the whole list and draws only entries of its layer, so later layers appear over
     * earlier ones.
     */
    private void drawParticles(List particles) {
        int length = particles.size();
        // Declared outside all loops. A layer-0 piece whose segment is not 0, 1 or 2 reuses the
        // region picked for an earlier particle, and nothing is drawn only while texture is still
        // null.
        TextureRegion texture = null;
        /*
         * debris pieces
         */
        spriteBatch.begin(Assets.motherShipTexture);
        for (int i = 0; i < length; i++) {
            MovingEntity p = (MovingEntity) particles.get(i);
            if (p.layer == 0) {
                Debris2 bal = (Debris2) p;
                if (bal.segment == 0) {
                    texture = Assets.motherShipLargeRegion;
                } else if (bal.segment == 2) {
                    texture = Assets.motherShipBarRegion;
                } else if (bal.segment == 1) {
                    texture = Assets.motherShipSmallRegion;
                }
                if (texture != null) {
                    spriteBatch.draw(p.position.x, p.position.y, p.width, p.height, texture);
                }
            }
        }
        spriteBatch.end();
        /* spinning explosion pieces */
        spriteBatch.begin(Assets.motherShipExplosionTexture);
        for (int i = 0; i < length; i++) {
            MovingEntity p = (MovingEntity) particles.get(i);
            // angle rises by 1 for every list entry, not only layer-1 ones, and again in the next
            // pass. With 10 particles it advances 20 degrees per frame, and each piece in a pass
            // gets its own angle.
            angle += 1f;
            if (angle > 359) {
                angle = 0;
            }
            if (p.layer == 1) {
                Bird bol = (Bird) p;
                // bol.kind picks the region from motherShipExplosionRegions, so it must be a valid
                // index into that array.
                texture = Assets.motherShipExplosionRegions[bol.kind];
                if (texture != null) {
                    spriteBatch.draw(p.position.x, p.position.y, p.width, p.height, angle, texture);
                }
            }
        }
        spriteBatch.end();
        spriteBatch.begin(Assets.masterMotherShipExplosionTexture);
        for (int i = 0; i < length; i++) {
            MovingEntity p = (MovingEntity) particles.get(i);
            angle += 1f;
            if (angle > 359) {
                angle = 0;
            }
            if (p.layer == 4) {
                Asteroid ast = (Asteroid) p;
                // ast.type indexes masterMotherShipExplosionRegions the same way.
                texture = Assets.masterMotherShipExplosionRegions[ast.type];
                if (texture != null) {
                    spriteBatch.draw(p.position.x, p.position.y, p.width, p.height, angle, texture);
                }
            }
        }
        spriteBatch.end();
        spriteBatch.begin(Assets.spaceManDestroyTexture);
        for (int i = 0; i < length; i++) {
            MovingEntity p = (MovingEntity) particles.get(i);
            if (angle > 359) {
                angle = 0;
            }
            if (p.layer == 2) {
                Spark bubble = (Spark) p;
                texture = Assets.spaceManDestroyRegions[bubble.type];
                if (texture != null) {
                    // Layer-2 pieces use angleB, which stays 0 here, so they are drawn unrotated.
                    spriteBatch.draw(p.position.x, p.position.y, p.width, p.height, angleB, texture);
                }
            }
        }
        spriteBatch.end();
        spriteBatch.begin(Assets.shotsSpritesTexture);
        for (int i = 0; i < length; i++) {
            MovingEntity p = (MovingEntity) particles.get(i);
            if (p.layer == 3) {
                flare = (Bobber) p;
                // Layer-3 entries are drawn only while alive, as 2-wide shot sprites sized by the
                // particle's own width and height.
                if (flare.alive) {
                    spriteBatch.draw(p.position.x, p.position.y, p.width, p.height, Assets.shotLargeRegion);
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws live laser ships (type 2) with their beam, body, shield and bar, and destroyed ones
     * with the second animation, all in one batch. Each draw also moves the ship's beam length in
     * bottomOffset.
     */
    private void drawLaserShips(List actors, float deltaTime) {
        spriteBatch.begin(Assets.laserShipTexture);
        // draw laser ships
        count = actors.size();
        for (int j = 0; j < count; j++) {
            Actor entity = (Actor) actors.get(j);
            if (entity.type == 2) {
                if (entity.state == 0) {
                    laserShip = (Ufo) entity;
                    // extend the beam while diving, retract it afterwards
                    if (laserShip.diving && !laserShip.patrolling) {
                        if (!laserShip.patrolling) {
                            if (laserShip.bottomOffset < 7.0f) {
                                laserShip.bottomOffset += extendRate * 1.5f * deltaTime;
                            }
                            shotSpread *= dirLeft;
                            // Drawn at the ship's own position with shotSpread as width. Its sign
                            // flips every extending frame and it is shared with
                            // drawFlyingAlligators.
                            spriteBatch.draw(entity.position.x, entity.position.y, shotSpread, laserShip.bottomOffset, Assets.laserShipTallRegion);
                        }
                    } else if (!laserShip.diving && !laserShip.patrolling) {
                        laserShip.patrolling = true;
                        spriteBatch.draw(entity.position.x, entity.position.y, shotSpread, laserShip.bottomOffset, Assets.laserShipTallRegion);
                    } else if (!laserShip.diving && laserShip.patrolling) {
                        if (laserShip.bottomOffset > 0) {
                            laserShip.bottomOffset -= extendRate * deltaTime;
                        }
                        if (laserShip.bottomOffset < 0.0 || laserShip.bottomOffset < extendRate) {
                            laserShip.bottomOffset = 0;
                        }
                        if (laserShip.bottomOffset > 0) {
                            spriteBatch.draw(entity.position.x, entity.position.y, shotSpread, laserShip.bottomOffset, Assets.laserShipTallRegion);
                        }
                    }
                    TextureRegion frame = Assets.laserShipAnimation.getFrame(entity.time, 0);
                    // The body is drawn after the beam, so it covers the top of the beam.
                    spriteBatch.draw(entity.position.x, entity.position.y, 1.8447f, 0.7f, frame);
                    // shield
                    if (entity.invulnerable) {
                        TextureRegion shieldFrame = Assets.laserShipLargeRegion;
                        // The shield is 2.15 square. The bar follows 0.55 above the ship, with a
                        // fill health / 100 wide.
                        spriteBatch.draw(entity.position.x, entity.position.y, 2.15f, 2.15f, shieldFrame);
                    }
                    // health bar
                    if (laserShip.health > 0) {
                        spriteBatch.draw(laserShip.position.x, laserShip.position.y + 0.55f, (laserShip.health / 100f) * 2.0f / 2.0f, 0.2f, Assets.laserBarSmallRegion);
                        spriteBatch.draw(laserShip.position.x, laserShip.position.y + 0.55f, 1f, 0.25f, Assets.laserBarRegion);
                    }
                } else {
                    Vector2 pos = entity.position;
                    float timeVal = entity.time;
                    TextureRegion frame = Assets.laserShipAnimation2.getFrame(timeVal, 1);
                    spriteBatch.draw(pos.x, pos.y, 1.8f, 0.7f, frame);
                }
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws every drop in world.drops: a swinging parachute while parachuteDone is false, then the
     * item under it. Types 0 and 3 share swingDir, type 1 uses armDir and type 2 spinDir. One drop
     * flipping its direction flips it for the rest of its group.
     */
    private void drawDrops(List drops, float deltaTime) {
        // drops
        spriteBatch.begin(Assets.bonusDropTexture);
        int length = drops.size();
        for (int i = 0; i < length; i++) {
            swinger = (Landing) drops.get(i);
            if (swinger.type == 0) {
                // The swing moves 5 degrees per second and is clamped to +-5, so a full sweep from
                // -5 to 5 takes about 2 s.
                swinger.angle += 5.0f * swingDir * deltaTime;
                if (swinger.angle > 5) {
                    swinger.angle = 5;
                }
                if (swinger.angle < -5) {
                    swinger.angle = -5;
                }
                if (swinger.angle >= 5 || swinger.angle <= -5) {
                    swingDir *= -1;
                }
                // The item sways sideways by 0.02 per degree, at most 0.1 each way. This value is
                // taken before the surface flags below change angle.
                kangX = 0.02f * swinger.angle;
                if (!swinger.parachuteDone) {
                    tempFrame = Assets.bonusDropLargeRegion;
                    // The parachute is 1.968 by 1.5, centred 1.05 above the item plus
                    // parachuteYOffset, and turned by the swing plus parachuteAngle.
                    spriteBatch.draw(swinger.position.x, swinger.position.y + 1.05f + swinger.parachuteYOffset, 1.968f, 1.5f, swinger.angle + swinger.parachuteAngle, tempFrame);
                }
                // A surface flag sets the tilt to -25, 25 or 0 after the parachute is drawn, so
                // only the item shows it. On the next frame the swing code clamps 25 back to 5 and
                // flips the shared direction again.
                if (swinger.surfaceLeft) {
                    swinger.angle = -25;
                } else if (swinger.surfaceRight) {
                    swinger.angle = 25;
                } else if (swinger.surfaceCenter) {
                    swinger.angle = 0;
                }
                tempFrame = Assets.bonusDropRegion1;
                spriteBatch.draw(swinger.position.x + kangX, swinger.position.y, 0.75f, 0.75f, swinger.angle, tempFrame);
            } else if (swinger.type == 3) {
                swinger.angle += 5.0f * swingDir * deltaTime;
                if (swinger.angle > 5) {
                    swinger.angle = 5;
                }
                if (swinger.angle < -5) {
                    swinger.angle = -5;
                }
                if (swinger.angle >= 5 || swinger.angle <= -5) {
                    swingDir *= -1;
                }
                kangX = 0.02f * swinger.angle;
                if (!swinger.parachuteDone) {
                    tempFrame = Assets.bonusDropLargeRegion;
                    spriteBatch.draw(swinger.position.x, swinger.position.y + 1.05f + swinger.parachuteYOffset, 1.968f, 1.5f, swinger.angle + swinger.parachuteAngle, tempFrame);
                }
                if (swinger.surfaceLeft) {
                    swinger.angle = -25;
                } else if (swinger.surfaceRight) {
                    swinger.angle = 25;
                } else if (swinger.surfaceCenter) {
                    swinger.angle = 0;
                }
                tempFrame = Assets.bonusDropRegion3;
                spriteBatch.draw(swinger.position.x + kangX, swinger.position.y, 0.75f, 0.75f, swinger.angle, tempFrame);
            } else if (swinger.type == 1) {
                swinger.angle += 5.0f * armDir * deltaTime;
                if (swinger.angle > 5) {
                    swinger.angle = 5;
                }
                if (swinger.angle < -5) {
                    swinger.angle = -5;
                }
                if (swinger.angle >= 5 || swinger.angle <= -5) {
                    armDir *= -1;
                }
                spinnerX = 0.02f * swinger.angle;
                if (!swinger.parachuteDone) {
                    tempFrame = Assets.bonusDropLargeRegion;
                    spriteBatch.draw(swinger.position.x, swinger.position.y + 1.05f + swinger.parachuteYOffset, 1.968f, 1.5f, swinger.angle + swinger.parachuteAngle, tempFrame);
                }
                if (swinger.surfaceLeft) {
                    swinger.angle = -25;
                } else if (swinger.surfaceRight) {
                    swinger.angle = 25;
                } else if (swinger.surfaceCenter) {
                    swinger.angle = 0;
                }
                tempFrame = Assets.bonusDropRegion2;
                spriteBatch.draw(swinger.position.x + spinnerX, swinger.position.y, 0.75f, 0.75f, swinger.angle, tempFrame);
            } else if (swinger.type == 2) {
                swinger.angle += 5.0f * spinDir * deltaTime;
                if (swinger.angle > 5) {
                    swinger.angle = 5;
                }
                if (swinger.angle < -5) {
                    swinger.angle = -5;
                }
                if (swinger.angle >= 5 || swinger.angle <= -5) {
                    spinDir *= -1;
                }
                spinnerY = 0.02f * swinger.angle;
                if (!swinger.parachuteDone) {
                    tempFrame = Assets.bonusDropLargeRegion;
                    spriteBatch.draw(swinger.position.x, swinger.position.y + 1.05f + swinger.parachuteYOffset, 1.968f, 1.5f, swinger.angle + swinger.parachuteAngle, tempFrame);
                }
                if (swinger.surfaceLeft) {
                    swinger.angle = -25;
                } else if (swinger.surfaceRight) {
                    swinger.angle = 25;
                } else if (swinger.surfaceCenter) {
                    swinger.angle = 0;
                }
                // Type 2 uses a wider 1.6811 by 1.5 region; the other three types draw 0.75 square
                // items.
                tempFrame = Assets.bonusDropWideRegion;
                spriteBatch.draw(swinger.position.x + spinnerY, swinger.position.y, 1.6811f, 1.5f, swinger.angle, tempFrame);
            }
        }
        spriteBatch.end();
    }

    /**
     * Draws one full frame. Camera first, then scenery and actors back to front, then GL state is
     * switched back off. The order of blocks sets what overlaps what, and several blocks change
     * world or entity state as they draw, so moving a block changes both look and timing.
     */
    public final void render(float deltaTime) {
        GL10 gl = app.getGL();
        if (!GameWorld.levelComplete) {
            // The first call of each Renderer snaps the camera to the player before the clamp
            // runs.
            if (!cameraInit) {
                viewport.center.x = world.player.position.x;
                cameraInit = true;
            }
            // keep the camera inside the level bounds
            if (viewport.center.x <= 9.6f) {
                cameraEdgeHit = true;
                cameraAtLeft = true;
                cameraAtRight = false;
                viewport.center.x = 9.6f;
            } else if (viewport.center.x >= 48f) {
                cameraEdgeHit = true;
                cameraAtLeft = false;
                cameraAtRight = true;
                viewport.center.x = 48f;
            }
            // A clamped camera stays put until the player crosses back past that same limit, and
            // then it jumps straight to the player's x. While unclamped, it follows the player
            // each frame.
            if (cameraEdgeHit && world.player.position.x > 9.6f && cameraAtLeft) {
                cameraEdgeHit = false;
                cameraAtLeft = false;
                cameraAtRight = false;
                Renderer.cameraXOffset = 0.0f;
                viewport.center.x = world.player.position.x;
            } else if (cameraEdgeHit && world.player.position.x < 48f && cameraAtRight) {
                cameraEdgeHit = false;
                cameraAtLeft = false;
                cameraAtRight = false;
                Renderer.cameraXOffset = 0.0f;
                viewport.center.x = world.player.position.x;
            } else if (!cameraEdgeHit) {
                viewport.center.x = world.player.position.x;
            }
        }
        // viewCenterX receives the camera x after clamping, not the player's x. The viewport is
        // applied on the next line, so any later change to center.x in this method, such as the
        // level-complete follow in the pedestrian loop, only takes effect on the next frame.
        world.viewCenterX = viewport.center.x;
        viewport.apply();
        // Texturing is turned on for the whole frame and turned off again at the end of render.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The four ground panels form a 2 by 2 grid that fills the view. They are drawn before
        // blending is enabled, so they are opaque.
        spriteBatch.begin(Assets.groundBottomLeftTexture);
        spriteBatch.draw(viewport.center.x - bgOffset, 3.2f, 9.6f, bgHeight, Assets.groundBottomLeftRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.groundBottomRightTexture);
        spriteBatch.draw(viewport.center.x + bgOffset, 3.2f, 9.6f, bgHeight, Assets.groundBottomRightRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.groundTopLeftTexture);
        spriteBatch.draw(viewport.center.x - bgOffset, 9.6f, 9.6f, bgHeight, Assets.groundTopLeftRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.groundTopRightTexture);
        spriteBatch.draw(viewport.center.x + bgOffset, 9.6f, 9.6f, bgHeight, Assets.groundTopRightRegion);
        spriteBatch.end();
        gl.glEnable(GL10.GL_BLEND);
        // Standard alpha blending. Everything drawn from here on mixes with the ground by its
        // alpha.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        spriteBatch.begin(Assets.bottomLeftStarFieldTexture);
        spriteBatch.draw(viewport.center.x - bgOffset, 12.3f, 9.6f, bgHeight, Assets.bottomLeftStarRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.bottomRightStarFieldTexture);
        spriteBatch.draw(viewport.center.x + bgOffset, 12.3f, 9.6f, bgHeight, Assets.bottomRightStarRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.mountainsLeftTexture);
        // The mountains are 9.6 wide and only 4.8 (bgOffset) tall, centred near y 9.6, over the
        // top ground panels.
        spriteBatch.draw(viewport.center.x - bgOffset, 9.6f, 9.6f, bgOffset, Assets.mountainsLeftRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.mountainsRightTexture);
        spriteBatch.draw(viewport.center.x + bgOffset, 9.632f, 9.6f, bgOffset, Assets.mountainsRightRegion);
        spriteBatch.end();

        // The left hatch is fixed in the world at x 4.8. Its mirrored twin, drawn with negative
        // width, is at 52.8. Neither moves with the camera.
        spriteBatch.begin(Assets.escapeHatchTexture);
        spriteBatch.draw(bgOffset, 8.32f, 2.51428f, 2.0f, Assets.escapeHatchRegion);
        if (GameWorld.warnLeft) {
            // While the side warns, the light picks one of two regions at random each frame, which
            // makes it flicker. Without a warning it shows region 2 steadily.
            if (Math.random() < 0.5) {
                spriteBatch.draw(bgOffset - 0.25f, 9.32f, 0.5f, 0.396f, Assets.escapeHatchRegion3);
            } else {
                spriteBatch.draw(bgOffset - 0.25f, 9.32f, 0.5f, 0.396f, Assets.escapeHatchRegion2);
            }
            if (GameWorld.flashing) {
                sideTimer += deltaTime;
                TextureRegion hatchFrame = Assets.escapeHatchAnimation.getFrame(sideTimer, 1);
                spriteBatch.draw(bgOffset + 0.75f, 8.12f, 3.0f, 1.5f, hatchFrame);
            } else {
                sideTimer = 0;
            }
        } else {
            spriteBatch.draw(bgOffset - 0.25f, 9.32f, 0.5f, 0.396f, Assets.escapeHatchRegion2);
        }
        spriteBatch.draw(52.800003f, 7.6800003f, -2.51428f, 2.0f, Assets.escapeHatchRegion);
        if (GameWorld.warnRight) {
            if (Math.random() < 0.5) {
                spriteBatch.draw(53.050003f, 8.68f, -0.396f, 0.5f, Assets.escapeHatchRegion3);
            } else {
                spriteBatch.draw(53.050003f, 8.68f, -0.396f, 0.5f, Assets.escapeHatchRegion2);
            }
            if (GameWorld.flashing) {
                sideTimer += deltaTime;
                TextureRegion hatchFrame = Assets.escapeHatchAnimation.getFrame(sideTimer, 1);
                spriteBatch.draw(52.050003f, 7.5199995f, 3.0f, 1.5f, hatchFrame);
            } else {
                sideTimer = 0;
            }
        } else {
            spriteBatch.draw(53.050003f, 8.68f, -0.396f, 0.5f, Assets.escapeHatchRegion2);
        }
        spriteBatch.end();
        
        spriteBatch.begin(Assets.leftRockTexture);
        // Six rock panels, each 9.6 wide and 5.12 tall (6.4 * 0.8), centred at y 2.56 so they rest
        // on y 0. Centres step by 9.6 from 4.8 to 52.8 to cover x 0 to 57.6. The third and fourth
        // panels are mirrored by negative width.
        spriteBatch.draw(4.8f, bgHeight * 0.8f / 2, 48f / 5f, bgHeight * 0.8f, Assets.leftRockRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.rightRockTexture);
        spriteBatch.draw(14.400001f, bgHeight * 0.8f / 2, 48f / 5f, bgHeight * 0.8f, Assets.rightRockRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.rightRockTexture);
        spriteBatch.draw(24f, bgHeight * 0.8f / 2, -48f / 5f, bgHeight * 0.8f, Assets.rightRockRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.leftRockTexture);
        spriteBatch.draw(33.600002f, bgHeight * 0.8f / 2,  -48f / 5f, bgHeight * 0.8f, Assets.leftRockRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.leftRockTexture);
        spriteBatch.draw(43.2f, bgHeight * 0.8f / 2, 48f / 5f, bgHeight * 0.8f, Assets.leftRockRegion);
        spriteBatch.end();
        spriteBatch.begin(Assets.rightRockTexture);
        spriteBatch.draw(52.800003f, bgHeight * .8f / 2, 48f / 5f, bgHeight * .8f, Assets.rightRockRegion);
        spriteBatch.end();

        spriteBatch.begin(Assets.archesTexture);
        tickAccum += deltaTime;
        // The frame is taken before the wrap, so the arches loop roughly every second, with one
        // frame read just past 1.0.
        archesFrame = Assets.archesAnimation.getFrame(tickAccum, 0);
        if (tickAccum > 1.0f) {
            tickAccum = 0;
        }
        spriteBatch.draw(28.800001f, 10.432f, 5.65625f, 2f, archesFrame);
        spriteBatch.end();
        spriteBatch.begin(Assets.rockPlatformTexture);
        // The rock platform sits at x 28.8, halfway along the 57.6 stretch the rocks cover.
        spriteBatch.draw(28.800001f, 6.4f, 7.0f, 7.0f, Assets.rockPlatformRegion);
        spriteBatch.end();
        TextureRegion panelFrame;
        if (world.empOn) {
            sceneTimeA += deltaTime;
            // While the EMP is on, the time wraps back to 0.5 and not to 0, so the opening half
            // second of the animation plays once and then 0.5 to 2.0 repeats. When off, the panel
            // holds frame 0 and the timer restarts.
            if (sceneTimeA > 2.0f) {
                sceneTimeA = 0.5f;
            }
            panelFrame = Assets.empPanelAnimation.getFrame(sceneTimeA, 0);
        } else {
            panelFrame = Assets.empPanelAnimation.getFrameAt(0);
            sceneTimeA = 0;
        }
        final float sch = 2.0f;
        spriteBatch.begin(Assets.empPanelTexture);
        // Four panels at x 1.6, 19.2, 38.4 and 56.0, all sharing one frame. The first two are
        // mirrored by negative width and face the other two.
        spriteBatch.draw(bgOffset / 3f, 8.32f, -sch, sch, panelFrame);
        spriteBatch.draw(19.2f, 7.6800003f, -sch, sch, panelFrame);
        spriteBatch.draw(38.4f, 7.6800003f, sch, sch, panelFrame);
        spriteBatch.draw(57.600002f - bgOffset / 3f, 7.6800003f, sch, sch, panelFrame);
        spriteBatch.end();
        sceneTimeB += deltaTime;
        if (sceneTimeB > 1.0f) {
            sceneTimeB = 0;
        }
        spriteBatch.begin(Assets.waveIncomingTexture);
        // A wave indicator sits under each panel. The animation set depends on fieldClear, and
        // sceneTimeB loops every second.
        if (!world.fieldClear) {
            TextureRegion waveFrame = Assets.waveIncomingAnimation.getFrame(sceneTimeB, 0);
            spriteBatch.draw(bgOffset / 3f, 7.232f, 0.818f, 0.5f, waveFrame);
            spriteBatch.draw(19.2f, 6.592f, 0.818f, 0.5f, waveFrame);
            spriteBatch.draw(38.4f, 6.592f, 0.818f, 0.5f, waveFrame);
            spriteBatch.draw(57.600002f - bgOffset / 3f, 6.592f, 0.818f, 0.5f, waveFrame);
        } else {
            TextureRegion waveFrame = Assets.waveSmallAnimation.getFrame(sceneTimeB, 0);
            spriteBatch.draw(bgOffset / 3f, 7.232f, 0.818f, 0.5f, waveFrame);
            spriteBatch.draw(19.2f, 6.592f, 0.818f, 0.5f, waveFrame);
            spriteBatch.draw(38.4f, 6.592f, 0.818f, 0.5f, waveFrame);
            spriteBatch.draw(57.600002f - bgOffset / 3f, 6.592f, 0.818f, 0.5f, waveFrame);
        }
        spriteBatch.end();
        count = world.entities.size();
        // Motherships (type 6) each get their own begin/end. The loop runs over all entities only
        // while the world reports at least one.
        if (world.mothershipCount > 0) {
            List actors = world.entities;
            count = actors.size();
            for (int j = 0; j < count; j++) {
                Actor entityX = (Actor) actors.get(j);
                if (entityX.type == 6) {
                    mothership = (Plane) entityX;
                    if (mothership.state == 0) {
                        spriteBatch.begin(Assets.motherShipTexture);
                        //draw thrusters
                        if (mothership.leftVisible) {
                            // Each visible part gets a random thruster frame from the first three
                            // every frame. The left one shows only while phase is below
                            // targetPhase.
                            if (mothership.phase < mothership.targetPhase) {
                                thrusterFrame = Assets.motherShipAnimation2.getFrameAt((int) (Math.random() * 3.0));
                                spriteBatch.draw(mothership.leftPart.position.x, mothership.leftPart.position.y, 1.125f, 0.5625f, -25.0f, thrusterFrame);
                            }
                        }
                        if (mothership.midVisible) {
                            thrusterFrame = Assets.motherShipAnimation2.getFrameAt((int) (Math.random() * 3.0));
                            spriteBatch.draw(mothership.centerPart.position.x, mothership.centerPart.position.y, 1.125f, 0.5625f, 25.0f, thrusterFrame);
                        }
                        if (mothership.rightVisible) {
                            thrusterFrame = Assets.motherShipAnimation2.getFrameAt((int) (Math.random() * 3.0));
                            spriteBatch.draw(mothership.rightPart.position.x, mothership.rightPart.position.y, 1.125f, 0.5625f, thrusterFrame);
                        }
                        //draw ship
                        TextureRegion shipFrame;
                        // The drop frame is held until dropTime passes 1 s, and then dropping is
                        // cleared so the sway animation resumes on the next frame.
                        if (mothership.dropping) {
                            shipFrame = Assets.motherShipRegion4;
                            if (mothership.dropTime > 1.0f) {
                                mothership.dropping = false;
                            }
                        } else {
                            shipFrame = Assets.motherShipAnimation.getFrame(mothership.swayTime, 0);
                        }
                        spriteBatch.draw(mothership.position.x, mothership.position.y, 4.5396f, 1.8f, shipFrame);
                        // hitPending is a one-shot trigger. It starts a hit overlay that stays on
                        // for 0.75 s. hitShownTime is checked before it is advanced, so the overlay is
                        // still drawn on the frame that clears it.
                        if (mothership.hitPending) {
                            mothership.hitShown = true;
                            mothership.hitPending = false;
                        }
                        if (mothership.hitShown) {
                            if (mothership.hitShownTime > 0.75f) {
                                mothership.hitShown = false;
                                mothership.hitShownTime = 0;
                            }
                            TextureRegion hitFrame = Assets.motherShipRegion3;
                            mothership.hitShownTime += deltaTime;
                            spriteBatch.draw(mothership.position.x, mothership.position.y, 4.5396f, 1.8f, hitFrame);
                        }
                        spriteBatch.end();
                    } else {
                        // blastSize is recomputed every frame as explosionTime * 3. The explosion
                        // plays while explosionTime < about 1.167 (blastSize 3.5). The growing
                        // blast replaces the ten debris pieces once explosionTime passes about
                        // 0.533 (blastSize - 1.5 > 0.1).
                        mothership.blastSize = mothership.explosionTime * 3f;
                        if (!mothership.explosionDone) {
                            // The wide wreck is drawn under either the growing blast or the ten
                            // fixed debris pieces at the ship's stored part positions.
                            Plane ship = mothership;
                            if (ship.blastSize < 3.5f) {
                                spriteBatch.begin(Assets.motherShipExplosionTexture);
                                spriteBatch.draw(ship.position.x, ship.position.y, 4.5396f, 1.8f, Assets.motherShipExplosionWideRegion);
                                if (ship.blastSize - 1.5f > 0.1f) {
                                    spriteBatch.draw(ship.position.x, ship.position.y, ship.blastSize - 1.5f, ship.blastSize - 1.5f, Assets.motherShipExplosionLargeRegion);
                                } else {
                                    spriteBatch.draw(ship.noseX, ship.noseY, 0.5f, 0.5f, Assets.motherShipExplosionRegions[0]);
                                    spriteBatch.draw(ship.tailLeftX, ship.tailLeftY, 1.0f, 0.6f, Assets.motherShipExplosionRegions[1]);
                                    spriteBatch.draw(ship.bodyRightX, ship.bodyRightY, 1.1f, 0.7f, Assets.motherShipExplosionRegions[2]);
                                    spriteBatch.draw(ship.rearLeftX, ship.rearLeftY, 1.0f, 0.7f, Assets.motherShipExplosionRegions[3]);
                                    spriteBatch.draw(ship.lowerLeftX, ship.lowerLeftY, 0.91f, 0.68f, Assets.motherShipExplosionRegions[4]);
                                    spriteBatch.draw(ship.bodyLeftX, ship.bodyLeftY, 1.17f, 1.13f, Assets.motherShipExplosionRegions[5]);
                                    spriteBatch.draw(ship.centerX, ship.centerY, 0.85f, 0.83f, Assets.motherShipExplosionRegions[6]);
                                    spriteBatch.draw(ship.chestX, ship.chestY, 1.5f, 0.75f, Assets.motherShipExplosionRegions[7]);
                                    spriteBatch.draw(ship.frontX, ship.frontY, 1.15f, 0.575f, Assets.motherShipExplosionRegions[8]);
                                    spriteBatch.draw(ship.cockpitX, ship.cockpitY, 0.9f, 0.7f, Assets.motherShipExplosionRegions[9]);
                                }
                                spriteBatch.end();
                            } else {
                                // Once set, explosionDone stops this mothership from being drawn on
                                // later frames.
                                ship.explosionDone = true;
                            }
                        }
                    }
                }
            }
        }
        // Master motherships (type 7) are drawn the same way as motherships, one begin/end each.
        if (world.masterMothershipCount > 0) {
            List actors = world.entities;
            count = actors.size();
            for (int j = 0; j < count; j++) {
                Actor entityY = (Actor) actors.get(j);
                if (entityY.type == 7) {
                    shuttle = (Shuttle) entityY;
                    if (shuttle.state == 0) {
                        spriteBatch.begin(Assets.masterMotherShipTexture);
                        TextureRegion shuttleFrame = Assets.masterMotherShipAnimation.getFrame(shuttle.time, 0);
                        // The body is drawn first and the bar after it at the ship's own position,
                        // with no vertical offset.
                        spriteBatch.draw(shuttle.position.x, shuttle.position.y, 4.5396f, 1.8f, shuttleFrame);
                        if (shuttle.health > 0) {
                            // Unlike the other bars, this fill is health / 100 * 2 wide over a
                            // 2-wide frame. The frame is drawn even at zero life.
                            spriteBatch.draw(entityY.position.x, entityY.position.y, (shuttle.health / 100f) * 2.0f, 0.2f, Assets.masterMotherShipBarSmallRegion);
                        }
                        spriteBatch.draw(entityY.position.x, entityY.position.y, 2.0f, 0.25f, Assets.masterMotherShipBarRegion);
                        spriteBatch.end();
                    } else {
                        // blastSize = explosionTime * 3. The explosion plays while explosionTime <
                        // about 1.167. The blast grows as blastSize - 1.5 once that exceeds 0.1.
                        shuttle.blastSize = shuttle.explosionTime * 3f;
                        if (!shuttle.explosionDone) {
                            Shuttle wreck = shuttle;
                            if (wreck.blastSize < 3.5f) {
                                spriteBatch.begin(Assets.masterMotherShipExplosionTexture);
                                spriteBatch.draw(wreck.position.x, wreck.position.y, 4.5396f, 1.8f, Assets.masterMotherShipExplosionWideRegion);
                                if (wreck.blastSize - 1.5f > 0.1f) {
                                    spriteBatch.draw(wreck.position.x, wreck.position.y, wreck.blastSize - 1.5f, wreck.blastSize - 1.5f, Assets.masterMotherShipExplosionLargeRegion);
                                }
                                spriteBatch.end();
                            } else {
                                // The eight pieces are drawn in the same call that sets
                                // explosionDone. Later calls skip a finished wreck, so the pieces
                                // show for only that frame.
                                wreck.explosionDone = true;
                                spriteBatch.begin(Assets.masterMotherShipExplosionTexture);
                                spriteBatch.draw(wreck.pt1X - 1.6f, wreck.pt1Y - 0.375f, 1.266f, 0.9f, Assets.masterMotherShipExplosionRegions[0]);
                                spriteBatch.draw(wreck.pt2X - 1.6f, wreck.pt2Y + 0.425f, 1.895f, 1.0f, Assets.masterMotherShipExplosionRegions[1]);
                                spriteBatch.draw(wreck.pt3X - 0.9f, wreck.pt3Y - 0.1f, 0.958f, 1.1f, Assets.masterMotherShipExplosionRegions[2]);
                                spriteBatch.draw(wreck.pt4X - 0.6f, wreck.pt4Y - 0.275f, 1.1f, 1.1f, Assets.masterMotherShipExplosionRegions[3]);
                                spriteBatch.draw(wreck.pt5X + 0.165f, wreck.pt5Y - 0.3f, 0.7196f, 1.0f, Assets.masterMotherShipExplosionRegions[4]);
                                spriteBatch.draw(wreck.pt6X + 0.8f, wreck.pt6Y - 0.2f, 1.419f, 1.21f, Assets.masterMotherShipExplosionRegions[5]);
                                spriteBatch.draw(wreck.pt7X + 1.3f, wreck.pt7Y + 0.55f, 1.797f, 1.0f, Assets.masterMotherShipExplosionRegions[6]);
                                spriteBatch.draw(wreck.pt8X + 1.6f, wreck.pt8Y - 0.15f, 1.197f, 0.5467f, Assets.masterMotherShipExplosionRegions[7]);
                                spriteBatch.end();
                            }
                        }
                    }
                }
            }
        }
        if (world != null && world.transportShip != null) {
            spriteBatch.begin(Assets.transportShipTexture);
            TextureRegion transportFrame = Assets.transportShipAnimation.getFrame(world.transportShip.time, 0);
            spriteBatch.draw(world.transportShip.position.x, world.transportShip.position.y, 3.3924f, 2.0f, transportFrame);
            // While waiting at pickup, the beam factor rises 0.05 every 0.1 s from 0.1 to about
            // 1.0, roughly 1.8 s. Once full, it steps back down to 0.1 the same way. In other
            // states beamScale keeps its last value.
            if (world.transportShip.atPickup && !world.transportShip.full) {
                TextureRegion doorFrame = Assets.transportShipSmallAnimation.getFrame(world.transportShip.time, 1);
                spriteBatch.draw(world.transportShip.position.x, world.transportShip.position.y, 1.128f, 0.8f, doorFrame);
                TextureRegion beamFrame = Assets.transportShipTallRegion;
                beamStepTimer += deltaTime;
                // grow the beam in steps
                if (beamScale < 1.0f && beamStepTimer > 0.1f) {
                    beamScale = (float) (beamScale + 0.05);
                    beamStepTimer = 0;
                }
                // The negative height flips the 4.038-long beam region so it hangs below the ship,
                // scaled by beamScale.
                spriteBatch.draw(world.transportShip.position.x, world.transportShip.position.y, 0.62f, -4.038f * beamScale, beamFrame);
            } else if (world.transportShip.full) {
                TextureRegion doorFrame = Assets.transportShipSmallAnimation2.getFrame(world.transportShip.time, 1);
                spriteBatch.draw(world.transportShip.position.x, world.transportShip.position.y, 1.128f, 0.8f, doorFrame);
                TextureRegion beamFrame = Assets.transportShipTallRegion;
                beamStepTimer += deltaTime;
                // shrink the beam in steps
                if (beamScale > 0.1 && beamStepTimer > 0.1f) {
                    beamScale = (float) (beamScale - 0.05);
                    if (beamScale < 0.1f) {
                        beamScale = 0.1f;
                    }
                    beamStepTimer = 0;
                }
                spriteBatch.draw(world.transportShip.position.x, world.transportShip.position.y, 0.6f, -4.038f * beamScale, beamFrame);
            }
            spriteBatch.end();
        }
        List walkers = world.teamMembers;
        int length = walkers.size();
        // astronauts
        leftWarn = false;
        rightWarn = false;
        spriteBatch.begin(Assets.pedestrianTexture);
        for (int i = 0; i < length; i++) {
            Pedestrian spaceman2 = (Pedestrian) walkers.get(i);
            if (spaceman2.state == 0) {
                if (spaceman2.paused) {
                    if (spaceman2.position.x < world.player.position.x) {
                        leftWarn = true;
                    } else {
                        rightWarn = true;
                    }
                }
                //health bar
                if (spaceman2.health > 0) {
                	// Here the bar is drawn before the body, so the body covers it. Width is
                	// health / 100.
                	float ratio = spaceman2.health / 100f;
                    spriteBatch.draw(spaceman2.position.x, spaceman2.position.y + 0.85f, (ratio * 2.0f)/2, 0.2f, Assets.bonusBarSmallRegion);
                	spriteBatch.draw(spaceman2.position.x, spaceman2.position.y + 0.85f, 1, 0.25f, Assets.bonusBarRegion);
                }
                // moving or standing
                TextureRegion walkFrame;
                if (spaceman2.moving) {
                    walkFrame = Assets.spaceManAnimation2.getFrame(spaceman2.timer, 0);
                } else {
                    walkFrame = Assets.spaceManAnimation.getFrame(spaceman2.timer, 0);
                    // After the level is complete, each standing pedestrian that has not reached
                    // the left pulls the camera to its own x, clamped to 9.6 to 48. With several,
                    // the last one in the list decides.
                    if (GameWorld.levelComplete && !spaceman2.reachedLeft) {
                        float cameraX = spaceman2.position.x;
                        if (cameraX < 9.6f) {
                            cameraX = 9.6f;
                        } else if (cameraX > 48f) {
                            cameraX = 48f;
                        }
                        viewport.center.x = cameraX;
                    }
                }
                if (walkFrame != null) {
                    // The width is curSpeed times facing, so facing -1 mirrors the walk frame.
                    spriteBatch.draw(spaceman2.position.x, spaceman2.position.y, spaceman2.curSpeed * spaceman2.facing, spaceman2.curSize, walkFrame);
                } else {
                    // A null frame only skips this pedestrian's body; its bar is still drawn.
                    System.out.println("*** CANT RENDER SPACEMAN BECAUSE FRAME IS NULL");
                }
            } else if (spaceman2.state == 2) {
                // Pedestrians in state 2 get a new random lean of 0 to 10 degrees toward their
                // facing side every frame. The overlay 1 unit above leans the opposite way, which
                // makes both shake.
                spaceman2.stumble = (float) (Math.random() * 10.0);
                spaceman2.stumble *= spaceman2.facing;
                TextureRegion walkFrame = Assets.spaceManAnimation.getFrame(spaceman2.timer, 0);
                spriteBatch.draw(spaceman2.position.x, spaceman2.position.y, spaceman2.curSpeed * spaceman2.facing, spaceman2.curSize, spaceman2.stumble, walkFrame);
                spriteBatch.draw(spaceman2.position.x, spaceman2.position.y + 1.0f, 1.328f, 1.0f, -spaceman2.stumble, Assets.spaceManLargeRegion);
            }
        }
        spriteBatch.end();
        
        //bullet sparks
        int sparkLength = world.shots.size();
        spriteBatch.begin(Assets.shotsSpritesTexture);
        for (int i = 0; i < sparkLength; i++) {
        	sparkRef = (Bubble) world.shots.get(i);
            // Each shot draws a random one of the first two frames every frame. LARGE shots are
            // 0.25 square and the rest 0.15625.
            TextureRegion sparkFrame = Assets.bubbleAnimation.getFrameAt((int) (Math.random() * 2.0));
            if (sparkRef.sizeType == Bubble.LARGE) {
                spriteBatch.draw(sparkRef.position.x, sparkRef.position.y, 0.25f, 0.25f, sparkFrame);
            } else {
                spriteBatch.draw(sparkRef.position.x, sparkRef.position.y, 0.15625f, 0.15625f, sparkFrame);
            }
        }
        spriteBatch.end();
        /*
         * projectiles
         */
        List particles = world.projectiles;
        spriteBatch.begin(Assets.shotsSpritesTexture);
        int es = particles.size();
        for (int i = 0; i < es; i++) {
            Body particle = (Body) particles.get(i);
            // Kinds 1 and 4 are drawn as four 0.1 by 0.5 strokes at drift, -drift and -drift +-45
            // degrees, which forms a star. Kind 2 is one 0.5 square frame. Other kinds not listed
            // here are not drawn.
            if (particle.kind == 1) {
                TextureRegion shotFrame = Assets.bodyAnimationA.getFrame(particle.spin, 0);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, particle.drift, shotFrame);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, -particle.drift, shotFrame);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, -particle.drift + 45f, shotFrame);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, -particle.drift - 45f, shotFrame);
            } else if (particle.kind == 2) {
                TextureRegion shotFrame = Assets.bodyAnimationB.getFrame(particle.spin, 0);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.5f, 0.5f, shotFrame);
            } else if (particle.kind == 4) {
                TextureRegion shotFrame = Assets.bodyAnimationC.getFrame(particle.spin, 0);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, particle.drift, shotFrame);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, -particle.drift, shotFrame);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, -particle.drift + 45f, shotFrame);
                spriteBatch.draw(particle.position.x, particle.position.y, 0.1f, 0.5f, -particle.drift - 45f, shotFrame);
            } else if (particle.kind == 8) {
                tempShot = (Bullet) particle;
                if (!tempShot.exploding) {
                    // A live kind-8 Bullet spins 5 degrees per call, not per second, wrapping at
                    // 360. An exploding one shows the explosion frame at its frame index, at its
                    // own explosion size.
                    tempShot.timer += 5.0f;
                    if (tempShot.timer > 360) {
                        tempShot.timer = 0;
                    }
                    spriteBatch.draw(particle.position.x, particle.position.y, 0.33984f, 0.25f, tempShot.timer, Assets.shotSmallRegion);
                } else {
                    TextureRegion shotFrame = Assets.shotExplosionAnimation.getFrameAt(tempShot.frame);
                    spriteBatch.draw(particle.position.x, particle.position.y, tempShot.explosionWidth, tempShot.explosionHeight, shotFrame);
                }
            }
        }
        spriteBatch.end();

        if (!GameWorld.levelComplete) {
            // The second player is drawn only during either cinematic slide, and before the main
            // player so the main player covers it. After the level is complete, only the end
            // sequence plays, and that also sets world.playerDestroyed after 1.7142 s.
            if (Parachutist.SLIDE == Parachutist.CINEMATIC_LEFT || Parachutist.SLIDE == Parachutist.CINEMATIC_RIGHT) {
                if (world.secondPlayer != null) {
                    drawPlayer(world.secondPlayer, deltaTime);
                }
            }
            drawPlayer(world.player, deltaTime);
        } else {
            drawEndSequence(world.player, deltaTime);
        }
        //bonuses
        spriteBatch.begin(Assets.bonusTexture);
        // Declared outside the loop, so a capsule whose type2 is not 1 to 4 shows the previous
        // capsule's icon and sizes, and shows nothing only while the icon is still null.
        TextureRegion iconFrame = null;
        count = world.capsules.size();
        for (int i = 0; i < count; i++) {
            Actor entity = (Actor) world.capsules.get(i);
            if (entity.type == 3) {
                bone = (Monster) entity;
                bone.spawnX += deltaTime;
                TextureRegion bannerFrame;
                // Every 0.2 s the banner steps state2 through 0, 1 and 2. Each step loads new
                // banner height (stateTime), banner turn (startY), icon height (spawnY) and icon
                // turn (startX), with separate values per facing. Between steps the current frame
                // is kept.
                if (bone.spawnX >= 0.2f) {
                    bone.state2++;
                    if (bone.state2 > 2) {
                        bone.state2 = 0;
                    }
                    if (bone.facingLeft) {
                        if (bone.state2 == 0) {
                            bone.spawnY = -0.3f;
                            bone.stateTime = -0.45f;
                            bone.startY = 0;
                            bone.startX = 0;
                        } else if (bone.state2 == 1) {
                            bone.spawnY = 0.1f;
                            bone.stateTime = -0.2f;
                            bone.startY = 8;
                            bone.startX = 5;
                        } else if (bone.state2 == 2) {
                            bone.spawnY = 0;
                            bone.stateTime = 0;
                            bone.startY = 15;
                            bone.startX = 10;
                        }
                    } else {
                        if (bone.state2 == 0) {
                            bone.spawnY = -0.3f;
                            bone.stateTime = -0.4f;
                            bone.startY = -10;
                            bone.startX = 4;
                        } else if (bone.state2 == 1) {
                            bone.startY = 180;
                            bone.stateTime = -0.5f;
                            bone.spawnY = -0.45f;
                            bone.startX = -5;
                        } else if (bone.state2 == 2) {
                            bone.spawnY = 0;
                            bone.stateTime = 0;
                            bone.startY = -20;
                            bone.startX = -2;
                        }
                    }
                    bannerFrame = Assets.bonusBannerAnimation.getFrameAt(bone.state2);
                    bone.spawnX = 0;
                } else {
                    bannerFrame = Assets.bonusBannerAnimation.getFrameAt(bone.state2);
                }
                if (bone.type2 == 4) {
                    iconFrame = Assets.bonusRegion3;
                    sizeA = 1.125f;
                    sizeB = 1.125f;
                } else if (bone.type2 == 1) {
                    iconFrame = Assets.bonusRegion1;
                    sizeA = 0.75f;
                    sizeB = 0.75f;
                } else if (bone.type2 == 3) {
                    iconFrame = Assets.bonusRegion4;
                    sizeA = 0.75f;
                    sizeB = 0.75f;
                } else if (bone.type2 == 2) {
                    iconFrame = Assets.bonusRegion2;
                    sizeA = 0.75f;
                    sizeB = 0.75f;
                }
                if (bone.facingLeft) {
                    // The banner sits 1 unit to the facing side, and the icon 1.9 right or 1.8
                    // left, drawn only while wasLeft is set. The capsule body is drawn last, 1 by
                    // 1.7, over both.
                    spriteBatch.draw(entity.position.x + 1f, entity.position.y + bone.stateTime, 1.795f, 0.5f, bone.startY, bannerFrame);
                    if (bone.wasLeft) {
                        spriteBatch.draw(entity.position.x + 1.9f, entity.position.y + bone.spawnY, sizeA, sizeB, bone.startX, iconFrame);
                    }
                } else {
                    spriteBatch.draw(entity.position.x - 1f, entity.position.y + bone.stateTime, 1.795f, 0.5f, bone.startY, bannerFrame);
                    if (bone.wasLeft) {
                        spriteBatch.draw(entity.position.x - 1.8f, entity.position.y + bone.spawnY, sizeA, sizeB, bone.startX, iconFrame);
                    }
                }
                tempFrame = Assets.bonusAnimation.getFrame(entity.time, 0);
                spriteBatch.draw(entity.position.x, entity.position.y, 1f, 1.7f, tempFrame);
            }
        }
        spriteBatch.end();

        // drops
        drawDrops(world.drops, deltaTime);
        // stealth attack ships
        if (world.stealthCount > 0) {
            List actors = world.entities;
            spriteBatch.begin(Assets.stealthTexture);
            count = actors.size();
            for (int j = 0; j < count; j++) {
                Actor entity = (Actor) actors.get(j);
                if (entity.type == 1) {
                    if (entity.state == 0) {
                        stealthShip = (Beetle) entity;
                        TextureRegion stealthFrame;
                        // A frozen stealth ship holds frame 2. A moving one loops the animation
                        // with mode 2.
                        if (stealthShip.frozen) {
                            stealthFrame = Assets.stealthAnimation.getFrameAt(2);
                        } else {
                            stealthFrame = Assets.stealthAnimation.getLoopFrame(entity.time, 2);
                        }
                        spriteBatch.draw(entity.position.x, entity.position.y, 1.4375f, 0.89815f, stealthFrame);
                        if (entity.invulnerable) {
                            TextureRegion shieldFrame = Assets.stealthRegion;
                            spriteBatch.draw(entity.position.x, entity.position.y, 1.84f, 1.84f, shieldFrame);
                        }
                    } else {
                        Vector2 pos = entity.position;
                        float timeVal = entity.time;
                        TextureRegion stealthFrame = Assets.stealthAnimation2.getFrame(timeVal, 1);
                        spriteBatch.draw(pos.x, pos.y, 1.3125f, 1.0f, stealthFrame);
                    }
                }
            }
            spriteBatch.end();
        }
        // Each enemy kind is drawn only while the world reports at least one. The order below sets
        // layering, with later kinds over earlier ones.
        if (world.shieldShipCount > 0) {
            drawShieldShips();
        }
        if (world.scorpionCount > 0) {
            drawScorpions(world.entities, deltaTime);
        }
        if (world.groundAlligatorCount > 0) {
            drawWalkers(world.entities, deltaTime);
        }
        if (world.ufoCount > 0) {
            drawLaserShips(world.entities, deltaTime);
        }
        if (world.spikedInvaderCount > 0) {
            drawSpikedInvaders(world.entities);
        }
        if (world.insectCount > 0) {
            drawInsects(world.entities);
        }
        // Particles are drawn every frame, even with no particles, because the loops simply find
        // nothing to draw.
        drawParticles(world.particles);
        if (world.flyingAlligatorCount > 0) {
            drawFlyingAlligators(world.entities, deltaTime);
            drawFlyingAlligatorWrecks(world.entities);
        }
        // Drawn last so the edge arrows sit over every sprite. It relies on leftWarn and rightWarn
        // set in the pedestrian loop earlier in this call.
        drawEdgeWarnings(deltaTime);

        // Blending and texturing are both switched off, so the next frame starts with opaque,
        // untextured drawing until render enables them again.
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
