// Stand-in for the ad-download library's chain that owns a validator stage (renamed): the stage reads nothing from it.
package app.download.core;

public class ValidatorOwner {
}
