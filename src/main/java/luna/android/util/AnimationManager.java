/*
 * An empty class in the util package that declares no fields or methods.
 */
package luna.android.util;

public class AnimationManager {
}
