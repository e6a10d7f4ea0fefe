/* Stand-in for the cocos2d-x native game library libcocos2dcpp.so: the game itself is not part of
 * this project. It only loads, so that Grossgame's System.loadLibrary("cocos2dcpp") succeeds. */
int JNI_OnLoad(void *vm, void *reserved) {
    return 0x00010006; /* JNI_VERSION_1_6 */
}
