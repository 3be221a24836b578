/*
 * Stand-in for the TourGuide library's Overlay (tourguide.tourguide), which no Maven registry
 * serves. Written from the app's calls only: asks TourGuide to dim the screen behind the guide.
 */
package tourguide.tourguide;

/**
 * The colour is fixed in this stub; the library's Overlay lets callers change it with
 * setBackgroundColor.
 */
public class Overlay {

    /** Semi-transparent black laid over the screen. */
    final int backgroundColor = 0x99000000;
}
