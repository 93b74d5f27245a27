package app.ui.home;

/**
 * What the home screen shows for one VPN state: spinner on or off, the result icon and the text.
 */
public final class HomeUiState {
    public final boolean isStopAnimating;
    public final int imageResource;
    public final String text;

    public HomeUiState(boolean isStopAnimating, int imageResource, String text) {
        this.isStopAnimating = isStopAnimating;
        this.imageResource = imageResource;
        this.text = text;
    }
}
