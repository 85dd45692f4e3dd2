// Stand-in (this project's stubs/) for Umeng share: the share record handed back with a result
// (nothing is recorded here).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
