/*
 * Callbacks for the host app about promotion display. show reports failures through popularizeFail
 * with the position and fill flag.
 */
package com.evrotia.gray;

public abstract class PopularizeCloseListener {

    public abstract void popularizeShow(String position);

    public abstract void popularizeClose(String position);

    public abstract void popularizeFail(String position, boolean isFill);

    public abstract void popularizeCloseForClick(String position);

    public abstract void popularizeCloseForValidClick(String position);
}
