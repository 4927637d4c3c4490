package unnamed;

/** The app's privacy settings: whether the user accepted the privacy policy (and with it the ads). */
public class PrivacySettings {

    public Privacy getPrivacy() {
        return new Privacy();
    }

    public static class Privacy {

        public boolean isPrivacyAllowed() {
            return DeviceInfo6.isPrivacyAccepted();
        }

        public boolean isAdAllowed() {
            return DeviceInfo6.isPrivacyAccepted();
        }
    }
}
