/*
 * Re-exports the storage module's string ids as static ints read from the app's R under the same
 * names. Nothing here holds text, so callers resolve an id with getString or a similar call.
 */
package com.mpaas.demo.storage;

/**
 * The storage module's string resources, under the name its mirrors import. Each value is the
 * app's own resource of that name.
 */
public final class R$string {
    /**
     * Each field must name an entry that exists in the app's R string group. A missing or renamed
     * entry stops this class from compiling rather than failing at runtime.
     */
    public static final int content_is = com.mivelia.tuanzi.R.string.content_is;
    public static final int db_storage = com.mivelia.tuanzi.R.string.db_storage;
    public static final int file_storage = com.mivelia.tuanzi.R.string.file_storage;
    public static final int file_type_is = com.mivelia.tuanzi.R.string.file_type_is;
    public static final int insert_file = com.mivelia.tuanzi.R.string.insert_file;
    public static final int insert_kv = com.mivelia.tuanzi.R.string.insert_kv;
    public static final int insert_user = com.mivelia.tuanzi.R.string.insert_user;
    public static final int key_is = com.mivelia.tuanzi.R.string.key_is;
    public static final int kv_storage = com.mivelia.tuanzi.R.string.kv_storage;
    public static final int name_is = com.mivelia.tuanzi.R.string.name_is;
    public static final int path_is = com.mivelia.tuanzi.R.string.path_is;
    public static final int random_file = com.mivelia.tuanzi.R.string.random_file;
    public static final int random_kv = com.mivelia.tuanzi.R.string.random_kv;
    public static final int random_user = com.mivelia.tuanzi.R.string.random_user;
    public static final int user_color_is = com.mivelia.tuanzi.R.string.user_color_is;
    public static final int user_name_is = com.mivelia.tuanzi.R.string.user_name_is;
    public static final int user_repeated = com.mivelia.tuanzi.R.string.user_repeated;
    public static final int user_time_is = com.mivelia.tuanzi.R.string.user_time_is;
    public static final int value_is = com.mivelia.tuanzi.R.string.value_is;

    /**
     * Private and empty, so the class cannot be instantiated from outside, and all access goes
     * through the static fields.
     */
    private R$string() {
    }
}
