/*
 * Form fragment that inherits everything from SimpleFormFragment unchanged.
 */
package com.weldevel.factory.lists;

public class NameAddressFormFragment extends SimpleFormFragment
{
}
