// Stand-in for the animation library's image asset entry (the composition only keeps them by id).
package app.download.core;

public class ImageAsset {
}
