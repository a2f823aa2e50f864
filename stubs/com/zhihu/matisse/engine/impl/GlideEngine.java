// Stand-in for Matisse's GlideEngine: the image loader of the real picker's grid (the stand-in picker has no grid).
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
