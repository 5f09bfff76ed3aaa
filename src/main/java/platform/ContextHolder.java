/*
 * Record holding one Android Context.
 */
package platform;

import android.content.Context;

public record ContextHolder(Context context) {}
