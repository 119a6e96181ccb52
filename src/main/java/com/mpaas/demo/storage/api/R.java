package com.mpaas.demo.storage.api;

import com.mpaas.demo.storage.R$id;
import com.mpaas.demo.storage.R$layout;
import com.mpaas.demo.storage.R$string;

public final class R {


    public static final class id {
        public static final int item_storage_first_tv=R$id.item_storage_first_tv;
        public static final int item_storage_second_tv=R$id.item_storage_second_tv;
        public static final int storage_main_btn=R$id.storage_main_btn;
        public static final int storage_main_lv=R$id.storage_main_lv;
        public static final int storage_main_tv=R$id.storage_main_tv;
        public static final int title_atb=R$id.title_atb;
    }

    public static final class layout {
        public static final int activity_storage=R$layout.activity_storage;
        public static final int item_storage=R$layout.item_storage;
    }

    public static final class string {
        public static final int content_is=R$string.content_is;
        public static final int db_storage=R$string.db_storage;
        public static final int file_storage=R$string.file_storage;
        public static final int file_type_is=R$string.file_type_is;
        public static final int insert_file=R$string.insert_file;
        public static final int insert_kv=R$string.insert_kv;
        public static final int insert_user=R$string.insert_user;
        public static final int key_is=R$string.key_is;
        public static final int kv_storage=R$string.kv_storage;
        public static final int name_is=R$string.name_is;
        public static final int path_is=R$string.path_is;
        public static final int random_file=R$string.random_file;
        public static final int random_kv=R$string.random_kv;
        public static final int random_user=R$string.random_user;
        public static final int user_color_is=R$string.user_color_is;
        public static final int user_name_is=R$string.user_name_is;
        public static final int user_repeated=R$string.user_repeated;
        public static final int user_time_is=R$string.user_time_is;
        public static final int value_is=R$string.value_is;
    }

}
