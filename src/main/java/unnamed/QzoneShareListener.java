package unnamed;

/**
 * Qzone's answer to a share: the same toasts as QQShareListener.
 */
public class QzoneShareListener extends QQShareListener {
}
