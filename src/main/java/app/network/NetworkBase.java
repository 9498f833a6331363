package app.network;

public abstract class NetworkBase {

}
