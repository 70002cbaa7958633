package com.tencent.pb.collectionfile.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The user's collection.
 */
public class MyFavoriteActivity extends TitleActivity {
}
