package com.mpaas.health.cases.sync;

import com.mpaas.health.cases.R$id;
import com.mpaas.health.cases.R$layout;

public final class R {

    public static final class layout {
        public static final int activity_test              = R$layout.activity_test;
        public static final int fragment_test              = R$layout.fragment_test;
    }

    public static final class id {

        public static final int rl_container               = R$id.rl_container;
        public static final int tv_pageName                = R$id.tv_pageName;
        public static final int tv_title                   = R$id.tv_title;
    }
}
