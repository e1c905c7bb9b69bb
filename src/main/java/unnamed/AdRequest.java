package unnamed;

/** The request an ad source serves: the ad position it was made for. */
public class AdRequest {
    private final String positionId;

    public AdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
