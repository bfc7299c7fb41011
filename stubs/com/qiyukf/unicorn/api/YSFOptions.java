// Stand-in for the Qiyu Unicorn customer-service chat (not served): the options passed to Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
