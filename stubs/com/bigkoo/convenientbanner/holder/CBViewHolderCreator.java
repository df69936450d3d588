// Stand-in for ConvenientBanner's CBViewHolderCreator: not the real library. Makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
