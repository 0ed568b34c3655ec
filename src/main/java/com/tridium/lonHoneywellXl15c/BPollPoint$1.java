package com.tridium.lonHoneywellXl15c;
