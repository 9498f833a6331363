// Stand-in for the payment gateway that the app's server sends its customers to (not part of the
// app). The gateway itself can't be had: by default every payment comes back UNPAID and nothing
// changes. Only test code may hand the server another Gateway (Server.gateway(...)) that pays.
package server;

public interface Gateway {

    /** The gateway's reference id when the amount was paid, or null when it was not. */
    String charge(long amount, String description);

    Gateway UNPAID = (amount, description) -> null;
}
