package com.pelrora.sercurity.internet.netcut.netsecurity.b;

class Placeholder {
}
