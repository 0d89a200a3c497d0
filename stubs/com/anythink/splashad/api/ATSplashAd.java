package com.anythink.splashad.api;

/** Stand-in for the TopOn ad SDK, which no registry here serves: only a type here. */
public class ATSplashAd {
}
