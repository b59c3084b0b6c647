package com.garnevex.common.model;

/**
 * Media held by a play view.
 */
public class MediaInfo {
}
