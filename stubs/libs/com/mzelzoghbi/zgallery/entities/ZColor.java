// Stand-in for ZGallery, which no registry here serves: only the members this app calls.
// The gallery colours the app picks from; it uses only WHITE.
package com.mzelzoghbi.zgallery.entities;

public enum ZColor {
    WHITE
}
