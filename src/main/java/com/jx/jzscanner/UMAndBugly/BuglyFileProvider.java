/*
 * Empty FileProvider subclass, giving a distinct class that a manifest can register.
 */
package com.jx.jzscanner.UMAndBugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
