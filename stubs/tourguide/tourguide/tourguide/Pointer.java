/*
 * Stand-in for the TourGuide library's Pointer (tourguide.tourguide), which no Maven registry
 * serves. Written from the app's calls only: asks TourGuide to mark the guided view with a circle.
 */
package tourguide.tourguide;

/**
 * The colour is fixed in this stub; the library's Pointer lets callers change it with setColor.
 */
public class Pointer {

    /** White, half-transparent circle drawn on the centre of the guided view. */
    final int color = 0xAAFFFFFF;
}
