package com.talvero.ults;

public class AppUtils {
}
