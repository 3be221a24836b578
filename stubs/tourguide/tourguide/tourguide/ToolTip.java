/*
 * Stand-in for the TourGuide library's ToolTip (tourguide.tourguide), which no Maven registry
 * serves. Written from the app's calls only: the title and description TourGuide shows beside the
 * guided view.
 */
package tourguide.tourguide;

public class ToolTip {

    String title = "";
    String description = "";

    public ToolTip setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToolTip setDescription(String description) {
        this.description = description;
        return this;
    }
}
