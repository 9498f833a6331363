package app.network;

public abstract class NetworkBase {

    // The server address, ending in '/': the system property "pharmacy.server", else the default.
    public static String serverUrl = System.getProperty("pharmacy.server", "http://203.0.113.10:81/");
}
